/*
 * Finishes the red-package order confirmation activity on click, without setting a result.
 */
package com.cytadex.android.views.my;

import android.view.View;

class XRedPackageOrderConfirmBackListener implements View.OnClickListener {
    final XRedPackageOrderConfirmAct activity;

    XRedPackageOrderConfirmBackListener(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
