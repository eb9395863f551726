/*
 * Passes clicks on the skip text to BundlingPhoneActivity.onItemClick. DebouncingOnClickListener
 * drops rapid repeat clicks before they reach it.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextTimeClickListener extends DebouncingOnClickListener {
  final BundlingPhoneActivityUnbinder binder;

  final BundlingPhoneActivity activity;

  NextTimeClickListener(BundlingPhoneActivityUnbinder binder,
      BundlingPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onItemClick(view);
  }
}
