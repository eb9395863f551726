/*
 * Debounced click handler for the jump-to-top button bound by HomeFragmentBinder. Each accepted
 * click calls the fragment's jumpToTop.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpToTopClickListener extends DebouncingOnClickListener {

    private final HomeFragmentBinder binder;

  private final XHomeFragment fragment;

  JumpToTopClickListener(HomeFragmentBinder binder, XHomeFragment target) {
    this.binder = binder;
    this.fragment = target;
  }

  @Override
  public void doClick(View v) {
    fragment.jumpToTop();
  }
}
