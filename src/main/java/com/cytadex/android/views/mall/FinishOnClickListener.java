/*
 * Closes MallOrderCarConfirmActivity by calling finish on it when the view it is attached to is
 * clicked.
 */
package com.cytadex.android.views.mall;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    private final MallOrderCarConfirmActivity activity;

    FinishOnClickListener(MallOrderCarConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
