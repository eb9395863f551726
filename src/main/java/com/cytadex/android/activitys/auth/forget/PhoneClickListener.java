/*
 * Debounced click listener the binder attaches to the phone delete button, handing each accepted
 * tap to the activity's onItemClick.
 */
package com.cytadex.android.activitys.auth.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
  final ForgetPasswordOneTypeActivityBinder binder;
  final ForgetPasswordOneTypeActivity activity;
  PhoneClickListener(ForgetPasswordOneTypeActivityBinder binder, ForgetPasswordOneTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on because the same handler also serves the other two listeners.
    activity.onItemClick(view);
  }
}
