/*
 * Closes the shopping address screen on click; no result is set for the caller.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ShoppingAddressFinishClickListener implements View.OnClickListener {

    final ShoppingAdressActivity activity;

    ShoppingAddressFinishClickListener(final ShoppingAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
