/*
 * Click listener for the order confirmation button that forwards each accepted tap to the
 * adapter's goOrder. As a ButterKnife debouncing listener, it accepts only one of several rapid
 * taps.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoOrderClickListener extends DebouncingOnClickListener {
    final MallOrderGoButtonBinder binder;
    final MallOrderGoodListviewAdapter adapter;
    GoOrderClickListener(MallOrderGoButtonBinder binder, MallOrderGoodListviewAdapter adapter) {
        super();
        this.binder = binder;
        this.adapter = adapter;
    }
    @Override
    public void doClick(View view) {
        adapter.goOrder();
    }
}
