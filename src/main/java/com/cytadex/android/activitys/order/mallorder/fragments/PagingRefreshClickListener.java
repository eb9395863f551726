/*
 * Click handler whose only effect is to dismiss the fragment's cancelDialog; it does nothing while
 * that dialog is null.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.view.View;

class PagingRefreshClickListener implements View.OnClickListener {

    final MineOrderSubFragment fragment;

    PagingRefreshClickListener(MineOrderSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.cancelDialog != null) {
            fragment.cancelDialog.dismiss();
        }
    }
}
