/*
 * Reads a purse info response and records on the withdraw activity whether a pay password is set.
 * The dialog goes to the ProgressSubscriber base. onNext casts each item to a ResponseObject of
 * PurseInfo and passes it to handlePurseInfo.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;
import android.util.Log;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

/** Subscribes for the {@code CashWithdrawAct}. */
class PayPasswordStatusSubscriber extends ProgressSubscriber {



  private final CashWithdrawAct activity;

  PayPasswordStatusSubscriber(CashWithdrawAct activity, Dialog progress) {
    super(progress);
    this.activity = activity;
  }

  @Override public void onNext(Object object) {

    handlePurseInfo((ResponseObject<PurseInfo>) object);
  }

  // onNext for the PurseInfo endpoint.
  public void handlePurseInfo(ResponseObject<PurseInfo> object) {
    // The session check runs before the success test, so failed responses are checked too.
    activity.checkSessionIDExpire(object);

    // A failed or empty response leaves payPasswordSet unchanged.
    if (object.success && object.result!=null) {
      activity.payPasswordSet=object.result.getWhetherWithPayPwd();
      Log.d("isPayPassword-->",""+activity.payPasswordSet);
    }
  }

}
