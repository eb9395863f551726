/*
 * Debounced click handler that the binder attaches to the category-entry button; each accepted
 * click is forwarded to the fragment's clickProduct.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductClickAction2 extends DebouncingOnClickListener {
    final ShopsCarFragmentBinder binder;
    final ShopsCarFragment fragment;

    ProductClickAction2(ShopsCarFragmentBinder binder, ShopsCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickProduct();
    }
}
