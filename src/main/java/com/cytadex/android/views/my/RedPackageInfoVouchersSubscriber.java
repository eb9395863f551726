/*
 * Reads the voucher count from a purse-info response into activity.count while the progress dialog
 * is shown. A failed response, a null result or a null voucher value leaves the previous count
 * unchanged, and no message is shown.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class RedPackageInfoVouchersSubscriber extends ProgressSubscriber {
  final RedPackageInfoAct activity;

  RedPackageInfoVouchersSubscriber(RedPackageInfoAct activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    handleVouchers((ResponseObject<PurseInfo>) value);
  }

  public void handleVouchers(ResponseObject<PurseInfo> responseObject) {
    if (responseObject.success) {
      if (responseObject.result != null) {
        if (responseObject.result.getVouchers() != null) {
          activity.count = responseObject.result.getVouchers();
        }
      }
    }
  }
}
