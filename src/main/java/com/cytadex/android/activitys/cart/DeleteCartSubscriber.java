/*
 * Handles the response of deleting cart items. On success it leaves edit mode, restores the
 * total-price and checkout bars, zeroes the total and the selected count, and reloads the cart. On
 * failure it only logs the outcome, the error text and the code.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class DeleteCartSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;

    DeleteCartSubscriber(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleDeleteResult((ResponseObject)o);
    }

    public void handleDeleteResult(ResponseObject object) {
        if(object.success) {
            this.activity.linear_totalPrice.setVisibility(View.VISIBLE);
            if(this.activity.noContain != null) {
                this.activity.noContain.setVisibility(View.VISIBLE);
            }

            // Edit mode is turned off both on the activity flag and in the adapter, and the
            // adapter is redrawn, so the two agree.
            this.activity.isEditMode = false;
            this.activity.expandAdapter.setEditing(false);
            this.activity.expandAdapter.notifyDataSetChanged();
            this.activity.linear_bottom_txt.setVisibility(View.VISIBLE);
            this.activity.relative_edit_account.setVisibility(View.GONE);
            this.activity.tv_total_price.setPrice((new BigDecimal(0.0)).setScale(2));
            this.activity.selectedCount = 0;
            // selectedCount is set to 0 before the label is built, so the label shows the checkout
            // text with 0.
            this.activity.tv_go_to_pay.setText("结算(" + this.activity.selectedCount + ")");
            // checkCart is the same reload that pull-to-refresh uses, so the cart is fetched again
            // after the delete.
            this.activity.checkCart();
            LogUtils.error("lj", "删除结果0-->" + object.success);
        } else {
            LogUtils.error("lj", "删除结果1-->" + object.success);
            LogUtils.debug("lj", "删除结果2-->" + object.errorMsg);
            LogUtils.debug("lj", "删除结果3-->" + object.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.error("lj", "删除结果error-->" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.error("lj", "删除结果完成-->");
    }
}
