/*
 * Sends a debounced click to MyFragment.onSettingClick.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentAllOrderClickListener extends DebouncingOnClickListener {
  final MyFragmentBinding binding;

  final MyFragment fragment;

  MyFragmentAllOrderClickListener(MyFragmentBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * MyFragmentBinding installs this listener on the my_all_order view, not on setting_my.
   */
  @Override
  public void doClick(View view) {
    fragment.onSettingClick();
  }
}
