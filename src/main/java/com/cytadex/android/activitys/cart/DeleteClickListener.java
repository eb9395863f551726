/*
 * Shows a confirmation prompt before cart items are deleted. The neutral button gets
 * DeleteCancelListener, which does nothing. The positive button gets DeleteConfirmListener, which
 * collects the chosen items and runs the deletion.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final OldShopsCarActivity activity;

    DeleteClickListener(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alert = new AlertDialog.Builder(this.activity).create();
        alert.setTitle("操作提示");
        alert.setMessage("您确定要删除吗？");
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new DeleteCancelListener(this));
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DeleteConfirmListener(this));
        alert.show();
    }
}
