/*
 * Fills XMyPurseActivity's amount views from the purse info response; a failed response changes
 * nothing.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class XMyPurseInfoCallback extends ProgressSubscriber {

  final XMyPurseActivity activity;

  XMyPurseInfoCallback(XMyPurseActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    showPurseInfo((ResponseObject<PurseInfo>) response);
  }

  public void showPurseInfo(ResponseObject<PurseInfo> response) {
    if (response.success) {
      // title keeps getCashAmount as text for the CAN_BALANCE extra, while the myPurseCash view
      // shows getAmount.
      activity.title = response.result.getCashAmount().toString();
      activity.myPurseCash.setText(response.result.getAmount().toString());
      activity.myPurseVoucher.setText(response.result.getVouchers().toString());
      // The expire view is made visible only when willExpireVoucher is set; otherwise its
      // visibility is left as it was.
      if (null != response.result.willExpireVoucher) {
        activity.myPurseExpire.setVisibility(View.VISIBLE);
        activity.myPurseExpire.setText(response.result.getWillExpireVoucher().toString());
      }
    }
  }
}
