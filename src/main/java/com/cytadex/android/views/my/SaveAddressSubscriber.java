/*
 * Handles the save-address reply for ModifyAddressAct with a progress dialog passed to
 * ProgressSubscriber: a failure toasts errorMsg and stays, a success returns the edited address to
 * the caller.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.util.LogUtils;
import com.cytadex.android.widget.toast.ToastUtils;

class SaveAddressSubscriber extends ProgressSubscriber {
  final ModifyAddressAct activity;

  SaveAddressSubscriber(ModifyAddressAct activity, Dialog dialog) {
    super(dialog);
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleSaveResponse((Response) o);

  }

  public void handleSaveResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
      return;
    }

    LogUtils.error("ModifyAddressAct", "userAddress.id:" + activity.userAddress.getId());
    Intent intent = new Intent();
    // The caller reads the address from the "address" extra of the RESULT_OK intent; it is the
    // activity's own userAddress, not one parsed from the reply.
    intent.putExtra("address", activity.userAddress);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
