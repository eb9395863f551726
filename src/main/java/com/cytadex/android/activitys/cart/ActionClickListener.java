/*
 * Click handler that forwards every tap on its view to the activity's select-all toggle and keeps
 * no state of its own.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final NewShopCartActivity activity;

    ActionClickListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSelectAll();
    }
}
