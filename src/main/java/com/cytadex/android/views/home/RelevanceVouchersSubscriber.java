/*
 * Loads the user's purse into RelevanceActivity behind a progress dialog and shows the voucher
 * count. On completion, it reloads the goods list from the first page when the shown count differs
 * from voucherPrice_.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.text.TextUtils;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class RelevanceVouchersSubscriber extends ProgressSubscriber {
    final RelevanceActivity activity;

    RelevanceVouchersSubscriber(RelevanceActivity relevanceActivity, Dialog dialog) {
        super(dialog);
        this.activity = relevanceActivity;
    }

    @Override
    public void onNext(Object response) {
        showVouchers((ResponseObject) response);
    }

    public void showVouchers(ResponseObject<PurseInfo> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            this.activity.purseInfo = responseObject.result;
            // purseInfo was just set from a non-null result, so only a null voucher value reaches
            // the 0 branch.
            if (this.activity.purseInfo == null || this.activity.purseInfo.getVouchers() == null) {
                this.activity.voucherView.setText("0");
            } else {
                this.activity.voucherView.setText(responseObject.result.getVouchers().toString());
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // defaultVoucherPrice is read back from the label, so after an unsuccessful response it
        // takes whatever text the label already held.
        String voucherText = this.activity.voucherView.getText().toString();
        if (!TextUtils.isEmpty(voucherText)) {
            this.activity.defaultVoucherPrice = Integer.valueOf(voucherText);
        }
        // For example, a label of 30 with a voucherPrice_ of 50 resets paging, empties the adapter
        // and loads again from the first page.
        if (this.activity.defaultVoucherPrice != this.activity.voucherPrice_) {
            this.activity.goodsAdapter.resetPaging();
            this.activity.goodsAdapter.removeItems();
            this.activity.loadNextPage();
        }
    }
}
