/*
 * Attached by MyFragmentBinding to daifukuan_rl. A debounced click there calls
 * MyFragment.onViewClicked with the clicked view, the handler several other rows share.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentDaifukuanClickListener extends DebouncingOnClickListener {
  final MyFragmentBinding binding;

  final MyFragment fragment;

  MyFragmentDaifukuanClickListener(MyFragmentBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
