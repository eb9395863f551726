/*
 * Forwards a tap on the back-to-top button to ShopFragment.jumpToTop; the debouncing base class
 * ignores taps that arrive in quick succession.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopTopClickListener extends DebouncingOnClickListener {
    final ShopFragmentBinder binder;
    final ShopFragment fragment;

    ShopTopClickListener(ShopFragmentBinder binder, ShopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.jumpToTop();
    }
}
