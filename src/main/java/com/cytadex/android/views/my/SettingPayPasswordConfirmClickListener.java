/*
 * Forwards a click on the pay-password confirm button to the activity's onBtnClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPayPasswordConfirmClickListener extends DebouncingOnClickListener {
  final SettingPayPasswordBinder binder;
  final SettingPayPasswordAct activity;

  SettingPayPasswordConfirmClickListener(SettingPayPasswordBinder binder, SettingPayPasswordAct activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick();
  }
}
