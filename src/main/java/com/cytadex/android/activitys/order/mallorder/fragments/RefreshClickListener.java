/*
 * Click handler whose only effect is to dismiss the fragment's confirmDialog; it does nothing
 * while that dialog is null.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MineOrderSubFragment fragment;

    RefreshClickListener(MineOrderSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dismiss();
        }
    }
}
