/*
 * Sends a withdrawal built from the activity's amount and note fields and the MD5 of the typed pay
 * password. The response goes to a WithdrawResultSubscriber on the main thread.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;

import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.util.DeviceUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Submits a withdrawal with the entered pay password. */
class WithdrawClickListener implements View.OnClickListener {


  /**
   * Package-visible so that WithdrawResultSubscriber can reach the activity through its parent.
   */
  final CashWithdrawAct activity;
  private final EditText passwordInput;


  WithdrawClickListener(CashWithdrawAct activity, EditText input) {
    this.activity = activity;
    passwordInput = input;
  }

  @Override public void onClick(View view) {

    // The input.
    activity.pendingText = passwordInput.getText().toString();


    if (!AppUtils.isNetworkAvailable(activity, false)) {
      // When offline the dialog stays open and no request is made.
      ToastUtils.showReplacing(activity, "无网络连接");
    } else {
      // The amount text must parse as a double, or parseDouble throws NumberFormatException; for
      // example "12.5" is sent as 12.5.
      ApiClient.getInstance().getPurseApi()
              .applyWithdraw(
                      Double.valueOf(Double.parseDouble(activity.editAmount.getText().toString())),
                      activity.editNote.getText().toString(),
                      DeviceUtils.md5(activity.pendingText)
              )
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new WithdrawResultSubscriber(this));
      // Dismissed right after subscribing, without waiting for the response.
      activity.dialog.dismiss();

    }

  }


}
