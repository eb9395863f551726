/*
 * Closes the payment screen by finishing its activity; this listener is not debounced.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

class OrderPayCloseClick implements View.OnClickListener {
    final OrderPayActivity activity;
    OrderPayCloseClick(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
