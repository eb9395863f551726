/*
 * Handles the delete-address reply started by DeleteDialogConfirmClick, reaching ModifyAddressAct
 * through that click's parent chain.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class DeleteAddressSubscriber extends LogSubscriber {
  final DeleteDialogConfirmClick parent;

  DeleteAddressSubscriber(DeleteDialogConfirmClick parent) {
      this.parent = parent;
  }

  @Override
  public void onNext(Object o) {
    handleDeleteResponse((Response) o);
  }

  public void handleDeleteResponse(Response response) {
    // On failure the confirm dialog stays open and nothing is shown.
    if (!response.success) return;

    parent.parent.activity.confirmDialog.dismiss();
    parent.parent.activity.finish();
  }
}
