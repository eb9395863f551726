/*
 * Dismisses the lottery dialog and then opens a web page in SubWebActivity. The subscriber is kept
 * only to reach the context that starts it.
 */
package com.cytadex.android.views;

import android.app.AlertDialog;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;

class LotteryRotateClickListener implements View.OnClickListener {
  final LotteryDialogSubscriber binding;
  final AlertDialog dialog;
  LotteryRotateClickListener(LotteryDialogSubscriber binding, AlertDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    // The context comes from the subscriber rather than from the clicked view.
    binding.context.startActivity(SubWebActivity.getStartIntent(binding.context, "http://wx.shop.example/app/subject/discount/rotate524.html", "折扣街", true));
  }
}
