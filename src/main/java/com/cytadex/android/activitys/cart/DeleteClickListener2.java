/*
 * Opens the cart's delete confirmation: it first empties or creates the fragment's selectedCartIds
 * so the confirm handler starts from an empty list, then builds an AlertDialog whose neutral
 * button does nothing and whose positive button runs ConfirmDeleteListener.
 */
package com.cytadex.android.activitys.cart;

import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

class DeleteClickListener2 implements View.OnClickListener {
    final ShopsCarFragment fragment;

    DeleteClickListener2(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.selectedCartIds != null) {
            fragment.selectedCartIds.clear();
        } else {
            fragment.selectedCartIds = new ArrayList<>();
        }
        AlertDialog dlg = new AlertDialog.Builder(fragment.getContext()).create();
        dlg.setTitle("操作提示");
        dlg.setMessage("您确定要删除吗？");
        dlg.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", new CancelDeleteListener(this));
        dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ConfirmDeleteListener(this));
        dlg.show();
    }
}
