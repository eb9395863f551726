/*
 * Confirm handler for CheckBuyLimitDialog. It proceeds when there is no multi-limit adapter or all
 * of that adapter's goods are buyable. It then refills the dialog's modifyItems from both
 * adapters, logs the list and passes it to the dialog's callback. Otherwise it shows a replacing
 * toast asking the user to keep editing and sends nothing.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

class ModifyConfirmClickListener implements View.OnClickListener {

    final CheckBuyLimitDialog dialog;

    ModifyConfirmClickListener(CheckBuyLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.multiAdapter == null || this.dialog.multiAdapter.isAllGoodsBuyable()) {
            this.dialog.modifyItems.clear();
            if (this.dialog.multiAdapter != null) {
                this.dialog.modifyItems.addAll(this.dialog.multiAdapter.buildModifyItems());
            }
            if (this.dialog.singleAdapter != null) {
                this.dialog.modifyItems.addAll(this.dialog.singleAdapter.buildCartUpdateItems());
            }
            LogUtils.error("CheckBuyLimitDialog", "modifyList--->" + this.dialog.modifyItems.toString());
            this.dialog.callback.onModifyConfirmed(this.dialog.modifyItems);
            return;
        }
        ToastUtils.showReplacing(this.dialog.context, "请继续修改");
    }
}
