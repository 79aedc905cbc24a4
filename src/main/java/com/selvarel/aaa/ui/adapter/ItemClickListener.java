/*
 * Callback reporting a tapped item, its position and the view tapped.
 */
package com.selvarel.aaa.ui.adapter;

import android.view.View;

public interface ItemClickListener<T> {
    public void onItemClick(T t, int postion, View v);
}
