/*
 * Closes ModifyAddressAct.confirmDialog and then finishes the activity, so the dialog is dismissed
 * before the screen goes away.
 */
package com.cytadex.android.views.my;

import android.view.View;

class DeleteDialogDismissFinishClick implements View.OnClickListener {
  final ModifyAddressAct activity;

  DeleteDialogDismissFinishClick(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
    activity.finish();
  }
}
