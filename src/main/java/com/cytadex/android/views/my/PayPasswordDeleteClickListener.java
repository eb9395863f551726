/*
 * Passes a click on the first pay-password field's delete icon to the activity's shared
 * onDeleteClick, handing over the clicked view that triggered it.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPasswordDeleteClickListener extends DebouncingOnClickListener {
  final SettingPayPasswordBinder binder;
  final SettingPayPasswordAct activity;

  PayPasswordDeleteClickListener(SettingPayPasswordBinder binder, SettingPayPasswordAct activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDeleteClick(view);
  }
}
