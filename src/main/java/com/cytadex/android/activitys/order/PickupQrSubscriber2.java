/*
 * Receives the QR code reply for a pickup order, stores the result string on the list activity,
 * and schedules QrDialogAction to show it.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class PickupQrSubscriber2 extends LogSubscriber {
  final PickupCodeSubscriber parent;

  PickupQrSubscriber2(PickupCodeSubscriber parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void onNext(Object value) {
    this.handleQrCode((ResponseObject<String>) value);
  }

  /**
   * A successful reply with a null result does nothing. The 300 ms timer emits once, and its tick
   * is observed on the main thread, so the dialog is built on the UI thread even though timer runs
   * on RxJava's computation scheduler.
   */
  public void handleQrCode(ResponseObject<String> response) {
    if(!response.success) {
      ToastUtils.showShort(parent.activity, response.errorMsg);
    } else if(response.result != null) {
      parent.activity.lastOrderType = response.result;

      // Show the QR dialog after a short delay on the main thread
      Observable.timer(300L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new QrDialogAction(this));
    }
  }
}
