/*
 * Click handler for the lottery dialog's popup image. It dismisses the dialog and opens the
 * discount-street web page in SubWebActivity with the subscriber's context.
 */
package com.cytadex.android.views.home;

import android.app.AlertDialog;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;

class LotteryDiscountClickListener implements View.OnClickListener {

  private final LotteryDialogSubscriber owner;

  private final AlertDialog dialog;

  LotteryDiscountClickListener(LotteryDialogSubscriber owner, AlertDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Dismissing first also runs LotteryDismissListener.
    dialog.dismiss();
    owner.context.startActivity(SubWebActivity
        .getStartIntent(owner.context, "http://wx.shop.example/app/subject/discount/rotate524.html", "折扣街", true));
  }
}
