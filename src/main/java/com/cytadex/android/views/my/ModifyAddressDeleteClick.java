/*
 * Opens the confirm dialog for deleting an address on ModifyAddressAct, with cancel and confirm
 * handlers built from this click.
 */
package com.cytadex.android.views.my;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cytadex.android.R;

class ModifyAddressDeleteClick implements View.OnClickListener {
  final ModifyAddressAct activity;

  ModifyAddressDeleteClick(ModifyAddressAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // A new builder, view and dialog are made on every click and stored on the activity, where the
    // cancel handler and DeleteAddressSubscriber reach confirmDialog to dismiss it.
    activity.dialogBuilder = new AlertDialog.Builder(activity);
    activity.hintView = activity.getLayoutInflater().inflate(R.layout.change_address_hint, null);
    ((TextView) activity.hintView.findViewById(R.id.payment_code)).setText("确定要删除该地址？");
    activity.dialogBuilder.setView(activity.hintView);
    // Back presses and outside taps do not close this dialog.
    activity.dialogBuilder.setCancelable(false);
    activity.confirmDialog = activity.dialogBuilder.create();
    activity.hintView.findViewById(R.id.text_cancel).setOnClickListener(new DeleteDialogCancelClick(this));
    activity.hintView.findViewById(R.id.text_confirm).setOnClickListener(new DeleteDialogConfirmClick(this));
    activity.confirmDialog.show();
  }
}
