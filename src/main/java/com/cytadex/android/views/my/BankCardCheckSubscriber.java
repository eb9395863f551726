/*
 * Decides where to go from the balance screen once a bank card lookup returns. With a card on
 * file, it opens the withdraw screen and passes the cash amount; otherwise it opens the bank card
 * screen.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.util.LogUtils;

class BankCardCheckSubscriber extends LogSubscriber {
  final MyBalanceAct activity;

  BankCardCheckSubscriber(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object ro) {
    // Unchecked cast; the emitted object must be a ResponseObject of BankCardInfo.
    handleBankCard((ResponseObject<BankCardInfo>) ro);
  }

  public void handleBankCard(final ResponseObject<BankCardInfo> response) {
    LogUtils.error("HHAHHAHAHA", "response---->" + response.success);
    // All three checks must hold; a failed call, a null result and a card without an account
    // number all take the bank card screen path.
    if (response.success && response.result != null && response.result.accountNo != null) {
      // 有银行卡，转账金额传到提现页面
      Intent intent = new Intent(activity, CashWithdrawAct.class);
      // The amount travels as a string extra under CAN_BALANCE and requires purseInfo to have been
      // set, as PurseInfoSubscriber2 does, before this runs.
      intent.putExtra("CAN_BALANCE", activity.purseInfo.cashAmount.toString());
      activity.startActivity(intent);
    } else {
      // 没有银行卡或网络问题
      Intent intent = new Intent(activity, MyBankCardAct.class);
      // The extra marks the balance screen as the origin; its value is the same string as its key.
      intent.putExtra("fromMyBalanceAct", "fromMyBalanceAct");
      activity.startActivity(intent);
    }
  }
}
