/*
 * Debounced click handler bound to the product-choice text view by OldShopsCarBinder; each
 * accepted tap calls the activity's clickProduct.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductClickAction extends DebouncingOnClickListener {
    final OldShopsCarBinder binder;
    final OldShopsCarActivity activity;

    ProductClickAction(OldShopsCarBinder binder, OldShopsCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.clickProduct();
    }
}
