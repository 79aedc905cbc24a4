/*
 * Click handler for the spec dialog's next and ok buttons. It keeps references to the dialog's
 * shared single-element arrays, NormsInfo, quantity view and a dismiss callback. It hands them,
 * with the clicked view, to SpecDialogHelper.confirmSelection. Because the arrays are shared by
 * reference, each click sees the selection as it stands at that moment.
 */
package com.selvarel.api.util;

import android.view.View;

import com.selvarel.aaa.net.bean.NormsInfo;
import com.selvarel.aaa.view.AddSubView;

final class ConfirmClickListener implements View.OnClickListener {
    private final SpecDialogHelper helper;
    private final String[] selectedNames;
    private final String[] selectedIds;
    private final Boolean[] flags;
    private final NormsInfo info;
    private final String[] selectedImgs;
    private final AddSubView amount_view;
    private final View.OnClickListener listener;

    ConfirmClickListener(SpecDialogHelper helper, String[] selectedNames, String[] selectedIds, Boolean[] flags, NormsInfo info, String[] selectedImgs, AddSubView amount_view, View.OnClickListener listener) {
        this.helper = helper;
        this.selectedNames = selectedNames;
        this.selectedIds = selectedIds;
        this.flags = flags;
        this.info = info;
        this.selectedImgs = selectedImgs;
        this.amount_view = amount_view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        helper.confirmSelection(selectedNames, selectedIds, flags, info, selectedImgs, amount_view, listener, v);
    }


}
