/*
 * Closes the shop-type screen by finishing its activity when the view it is attached to is
 * clicked.
 */
package com.cytadex.android.views.home;

import android.view.View;

class TypeNewDetailCloseListener implements View.OnClickListener {
    final TypeNewDetailActivity activity;

    TypeNewDetailCloseListener(TypeNewDetailActivity typeNewDetailActivity) {
        this.activity = typeNewDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
