/*
 * Handles the withdraw response for a WithdrawClickListener and reaches the activity through that
 * listener's activity field.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.WithdrawRecordList;

/** Subscribes to the withdraw call. */
class WithdrawResultSubscriber extends LogSubscriber {



  final WithdrawClickListener parent;

  WithdrawResultSubscriber(WithdrawClickListener parent) {
    this.parent = parent;
  }

  @Override public void onNext(Object object) {
    handleWithdrawResult((ResponseObject<WithdrawRecordList>) object);
  }


  public void handleWithdrawResult(ResponseObject<WithdrawRecordList> object) {

    // On failure the server's errorMsg appears as a short toast. On success the withdraw record
    // screen opens and this activity is not finished.
    if (!object.success) {
      // We have failed.
      ToastUtils.showShort(parent.activity, object.errorMsg);
    } else {
      parent.activity.startActivity(new Intent(parent.activity, WithdrawRecordAct.class));
    }
  }

}
