/*
 * Switches an EditText between masked and plain text according to a CheckBox, then places the
 * cursor after the last character.
 */
package com.selvarel.api.util;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

public class PasswordToggle {
    public static void togglePasswordVisibility(CheckBox showPassword, EditText passwordEditText) {
        // Checked shows the characters; unchecked masks them.
        if (showPassword.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordEditText.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = passwordEditText.getText();
        // Selection works only on Spannable text, so other CharSequence types leave the cursor
        // where it is.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
