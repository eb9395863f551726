/*
 * Handles the result of an address update made under a progress dialog: a failure shows the
 * server's error message, and a success refreshes the activity's address list.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.util.LogUtils;

class AddressUpdateSubscriber extends ProgressSubscriber {
  final ChooseShippingAddressAct activity;

  AddressUpdateSubscriber(ChooseShippingAddressAct activity, Dialog progressDialog) {
    super(progressDialog);
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    handleUpdateResult((Response) o);
  }

  public void handleUpdateResult(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity,response.errorMsg);
    } else {
      // Only redraws the adapter's current items; no new list is fetched here.
      activity.adapter.notifyDataSetChanged();
      LogUtils.error("ChooseAddressAct", "更新成功");
    }
  }
}
