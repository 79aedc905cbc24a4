/*
 * Click handler for the spec dialog's cart button. It holds the shared selection arrays, quantity
 * view, NormsInfo, price text view and both callbacks, and passes them with the clicked view to
 * SpecDialogHelper.submitSelection. listener closes the dialog without its dismiss report, while
 * listener2 receives the chosen spec.
 */
package com.selvarel.api.util;

import android.view.View;
import android.widget.TextView;

import com.selvarel.aaa.net.bean.NormsInfo;
import com.selvarel.aaa.view.AddSubView;

final class SubmitClickListener implements View.OnClickListener {
    private final SpecDialogHelper helper;
    private final String[] selectedNames;
    private final String[] selectedIds;
    private final View.OnClickListener listener;
    private final AddSubView amount_view;
    private final NormsInfo info;
    private final TextView goods_price;
    private final String[] selectedImgs;
    private final SpecDialogHelper.SpecChosenListener listener2;
    /**
     * This is the same array that confirmSelection sets to false, so its current value becomes
     * addProduct.
     */
    private final Boolean[] flags;

    SubmitClickListener(SpecDialogHelper helper, String[] selectedNames, String[] selectedIds, View.OnClickListener listener, AddSubView amount_view, NormsInfo info, TextView goods_price, String[] selectedImgs, SpecDialogHelper.SpecChosenListener listener2, Boolean[] flags) {
        this.helper = helper;
        this.selectedNames = selectedNames;
        this.selectedIds = selectedIds;
        this.listener = listener;
        this.amount_view = amount_view;
        this.info = info;
        this.goods_price = goods_price;
        this.selectedImgs = selectedImgs;
        this.listener2 = listener2;
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        helper.submitSelection(selectedNames, selectedIds, listener, amount_view, info, goods_price, selectedImgs, listener2, flags, v);
    }
}
