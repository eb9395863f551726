/*
 * Receives the voucher response requested by ShareDialog.requestCoupon and, when the response
 * reports success, tells the dialog's resultCallback.
 */
package com.cytadex.android.widget.dialog;

import android.util.Log;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import rx.Subscriber;

/**
 * Handles the coupon response. Completion is ignored; errors are logged.
 */
class ShareResultSubscriber extends Subscriber {
  final ShareDialog dialog;

  ShareResultSubscriber(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    LogUtils.error("error", String.valueOf(e));
  }

  @Override
  public void onNext(Object responseObject) {
    // Each item is cast to ResponseObject; any other type throws ClassCastException here.
    handleResponse((ResponseObject) responseObject);
  }

  public void handleResponse(ResponseObject response) {
    // On failure, only errorMsg is logged and the callback is skipped.
    if (!response.success) {
      LogUtils.error("error", response.errorMsg);
      return;
    }

    // resultCallback is null when the dialog was built with the context-only constructor.
    if (this.dialog.resultCallback != null) {
      this.dialog.resultCallback.onShareResult(true);
    }

    Log.e("share", "成功赠送20优券");
  }
}
