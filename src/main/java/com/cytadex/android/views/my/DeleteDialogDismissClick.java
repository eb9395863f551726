/*
 * Closes ModifyAddressAct.confirmDialog without finishing the screen; the dialog must already have
 * been created on the activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class DeleteDialogDismissClick implements View.OnClickListener {
  final ModifyAddressAct activity;

  DeleteDialogDismissClick(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
  }
}
