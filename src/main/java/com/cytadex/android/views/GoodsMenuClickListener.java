/*
 * Forwards clicks on the bottom bar's goods button to the main activity's shared
 * onMenuBarItemClick, passing the clicked view. Butter Knife's debouncing drops rapid repeat
 * clicks.
 */
package com.cytadex.android.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsMenuClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binding;
  final MainActivity activity;
  GoodsMenuClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMenuBarItemClick(view);
  }
}
