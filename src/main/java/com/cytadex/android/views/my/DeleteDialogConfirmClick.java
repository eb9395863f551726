/*
 * Confirm button of the delete-address dialog: it checks the network, then sends the delete
 * request and leaves DeleteAddressSubscriber to close the dialog and the screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.api.ApiClient;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;

class DeleteDialogConfirmClick implements View.OnClickListener {
  final ModifyAddressDeleteClick parent;

  DeleteDialogConfirmClick(ModifyAddressDeleteClick parent) {
      this.parent = parent;
  }

  @Override
  public void onClick(View view) {
    if (!AppUtils.isNetworkAvailable(parent.activity, false)) {
      ToastUtils.showReplacing(parent.activity, "无网络连接");
      return;
    }

    // addressId must parse as a long, or parseLong throws before any request is made; the call
    // runs on the io scheduler and its reply arrives on the main thread.
    ApiClient.getInstance().getCookieApi().deleteAddress(Long.parseLong(parent.activity.addressId)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteAddressSubscriber(this));

  }
}
