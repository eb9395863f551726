/*
 * On click, reports RESULT_OK to whatever started the pay-result screen and then finishes it.
 */
package com.cytadex.android.activitys.order;

import android.app.Activity;
import android.view.View;

class OrderPayResultCloseClickListener implements View.OnClickListener {
    final OrderPayResultActivity activity;

    OrderPayResultCloseClickListener(OrderPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result is set before finish so that it travels back with the closing activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
