/*
 * Forwards a click on the buy button to the red-package activity's onBtnClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick runs.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPackageBuyClickListener extends DebouncingOnClickListener {
  final RedPackageInfoBinder binder;
  final RedPackageInfoAct activity;

  RedPackageBuyClickListener(RedPackageInfoBinder binder, RedPackageInfoAct activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick();
  }
}
