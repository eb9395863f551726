/*
 * Installed on pingjia_rl by MyFragmentBinding. It forwards a debounced click to
 * MyFragment.onViewClicked together with the clicked view.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentPingjiaClickListener extends DebouncingOnClickListener {
  final MyFragmentBinding binding;

  final MyFragment fragment;

  MyFragmentPingjiaClickListener(MyFragmentBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
