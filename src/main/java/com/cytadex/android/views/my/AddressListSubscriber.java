/*
 * Receives the address-list response for the shipping-address screen while the base subscriber
 * manages the progress dialog. It then either fills the activity's adapter or shows the
 * empty-state view.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressListSubscriber extends ProgressSubscriber {
  final ChooseShippingAddressAct activity;

  AddressListSubscriber(ChooseShippingAddressAct activity, Dialog progressDialog) {
    super(progressDialog);
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    handleAddressList((ResponseArray) o);
  }

  /**
   * A failed response or null result shows the server message plus the empty view. An empty list
   * shows only the empty view. Otherwise the list goes to the adapter and the empty view is
   * hidden.
   */
  public void handleAddressList(ResponseArray<UserAddress> response) {
    if (!response.success || response.result == null) {
      ToastUtils.showShort(activity,response.errorMsg);
      activity.rlAddressEmptyView.setVisibility(View.VISIBLE);
    } else {
      if(response.result.toString()==null || response.result.size()<=0) {
        activity.rlAddressEmptyView.setVisibility(View.VISIBLE);
      }else{
        activity.adapter.setItems(response.result);
        activity.rlAddressEmptyView.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
  }
}
