/*
 * Debounced listener on the cash withdraw button; it hands the clicked view to
 * XMyPurseActivity.onBtnClick, which the recharge and transfer listeners also call.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XMyPurseCashWithdrawListener extends DebouncingOnClickListener {
  final XMyPurseBinding binding;

  final XMyPurseActivity activity;

  XMyPurseCashWithdrawListener(XMyPurseBinding binding, XMyPurseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick(view);
  }
}
