package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the phone delete icon to onItemClick. Rapid repeat taps are debounced.
 */
class PhoneFieldClickListener extends DebouncingOnClickListener {
  final BundlingPhoneActivityUnbinder binder;

  final BundlingPhoneActivity activity;

  PhoneFieldClickListener(BundlingPhoneActivityUnbinder binder,
      BundlingPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onItemClick(view);
  }
}
