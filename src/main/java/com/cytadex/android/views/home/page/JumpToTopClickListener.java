/*
 * Click handler for the jump-to-top button that forwards to the fragment's jumpToTop, with the
 * debouncing base class dropping taps that arrive in quick succession.
 */
package com.cytadex.android.views.home.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpToTopClickListener extends DebouncingOnClickListener {
    final MallHomePageFragmentBinding binder;
    final MallHomePageFragment fragment;

    JumpToTopClickListener(MallHomePageFragmentBinding binder, MallHomePageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.jumpToTop(v);
    }
}
