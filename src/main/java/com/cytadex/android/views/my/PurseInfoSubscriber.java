/*
 * Copies the pay-password flag from a purse info response onto the activity's payPasswordSet
 * field, with no session check or logging.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

/** Subscribes for the {@code CashWithdrawAct}. */
class PurseInfoSubscriber extends LogSubscriber {



  private final CashWithdrawAct activity;

  PurseInfoSubscriber(CashWithdrawAct activity) {
    this.activity = activity;
  }

  @Override public void onNext(Object object) {
    handlePurseInfo((ResponseObject<PurseInfo>) object);
  }

  // onNext for the PurseInfo endpoint.
  public void handlePurseInfo(ResponseObject<PurseInfo> object) {
    // Unsuccessful responses and null results are ignored, so the field keeps its previous value.
    if (object.success && object.result!=null) {
      activity.payPasswordSet=object.result.getWhetherWithPayPwd();
    }
  }

}
