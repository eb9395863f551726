/*
 * Debounced click listener for the nickname enter view. DebouncingOnClickListener lets a quick run
 * of taps through once, calling doClick, which runs NickEditActivity.onBtnEnterClick.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickEditEnterClickListener extends DebouncingOnClickListener {
  private final NickEditActivityBinding binding;

  private final NickEditActivity target;

  NickEditEnterClickListener(NickEditActivityBinding binding, NickEditActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBtnEnterClick();
  }
}
