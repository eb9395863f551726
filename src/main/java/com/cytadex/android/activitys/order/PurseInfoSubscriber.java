/*
 * Receives the wallet response for OrderBuyActivity. After the session check, a successful
 * response stores the purse info and its amount as balance. It also shows the amount after a label
 * and keeps getWhetherWithPayPwd as payPasswordState. A failed response changes nothing here.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber extends ProgressSubscriber {
  final OrderBuyActivity activity;

  PurseInfoSubscriber(OrderBuyActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    this.showPurseInfo((ResponseObject) response);
  }

  public void showPurseInfo(ResponseObject<PurseInfo> data) {
    this.activity.checkSessionIDExpire(data);
    if (data.success && data.result != null) {
      this.activity.purseInfo = data.result;
      // AmountTextWatcher compares entered amounts against balance and skips that check while
      // balance is still null.
      this.activity.balance = data.result.getAmount();
      this.activity.amountView.setText("余额：" + data.result.getAmount());
      this.activity.payPasswordState = data.result.getWhetherWithPayPwd();
    }

  }
}
