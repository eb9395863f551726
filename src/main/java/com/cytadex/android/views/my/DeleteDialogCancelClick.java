/*
 * Cancel button of the delete-address confirm dialog; it only closes the dialog that
 * ModifyAddressDeleteClick stored on the activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class DeleteDialogCancelClick implements View.OnClickListener {
  final ModifyAddressDeleteClick parent;

  DeleteDialogCancelClick(ModifyAddressDeleteClick parent) {
      this.parent = parent;
  }

  @Override
  public void onClick(View view) {
      parent.activity.confirmDialog.dismiss();
  }
}
