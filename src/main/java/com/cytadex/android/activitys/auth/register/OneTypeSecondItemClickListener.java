/*
 * Second debounced listener of the same shape, forwarding accepted taps to
 * RegisterOneTypeActivity.onItemClick, which picks its action from the clicked view's id.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneTypeSecondItemClickListener extends DebouncingOnClickListener {
  final RegisterOneTypeActivityBinding binder;
  final RegisterOneTypeActivity activity;
  OneTypeSecondItemClickListener(RegisterOneTypeActivityBinding binder, RegisterOneTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onItemClick(view);
  }
}
