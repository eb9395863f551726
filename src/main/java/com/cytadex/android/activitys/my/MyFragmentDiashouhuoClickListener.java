/*
 * Wired to diashouhuo_rl. After debouncing, it hands the clicked view to MyFragment.onViewClicked,
 * the shared handler for the order rows.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentDiashouhuoClickListener extends DebouncingOnClickListener {
  final MyFragmentBinding binding;

  final MyFragment fragment;

  MyFragmentDiashouhuoClickListener(MyFragmentBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
