/*
 * Stores the wallet info reply on the balance activity and shows its amount in the balance label;
 * a failed reply leaves the previous info and label unchanged.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber2 extends LogSubscriber {
  final MyBalanceAct activity;

  PurseInfoSubscriber2(MyBalanceAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object ro) {
    handlePurseInfo((ResponseObject<PurseInfo>) ro);
  }

  public void handlePurseInfo(ResponseObject<PurseInfo> response) {
    if (response.success) {
      // purseInfo must be set here before BankCardCheckSubscriber reads its cashAmount.
      activity.purseInfo = response.result;
      activity.refreshing = true;
      activity.balanceText.setText(response.result.getAmount().toString());
    }
  }
}
