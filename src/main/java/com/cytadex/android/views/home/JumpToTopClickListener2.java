/*
 * Forwards a click on the back-to-top button to the fragment's jumpToTop.
 * DebouncingOnClickListener calls doClick and drops rapid repeat clicks.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpToTopClickListener2 extends DebouncingOnClickListener {
    final HomeFragmentViewBinder binder;
    final HomeFragment fragment;

    JumpToTopClickListener2(HomeFragmentViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.jumpToTop(view);
    }
}
