/*
 * Closes MallGoodDetailActivity when its view is tapped. It is a plain OnClickListener, so unlike
 * the other listeners here, repeated taps are not debounced.
 */
package com.cytadex.android.views.mall;

import android.view.View;

/**
 * =============================================
 * 描    述: goodDetail
 * =============================================
 */
class FinishClickListener implements View.OnClickListener {
    final MallGoodDetailActivity activity;

    FinishClickListener(MallGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }


}
