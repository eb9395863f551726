/*
 * Handles the reply to a cart delete request. On success it leaves edit mode on both the fragment
 * and its adapter, restores the total-price and bottom-text views, hides the edit bar, zeroes the
 * displayed total and the selected count, and reloads the cart. On failure it only logs the
 * response fields.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class DeleteCartSubscriber2 extends LogSubscriber {
    DeleteCartSubscriber2(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleDeleteResult((ResponseObject) object);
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

    public void handleDeleteResult(ResponseObject object) {
        if (object.success) {
            fragment.linear_totalPrice.setVisibility(View.VISIBLE);
            if (fragment.noContain != null) {
                fragment.noContain.setVisibility(View.VISIBLE);
            }
            fragment.editMode = false;
            fragment.expandableAdapter.setEditing(false);
            fragment.linear_bottom_txt.setVisibility(View.VISIBLE);
            fragment.relative_edit_account.setVisibility(View.GONE);
            // new BigDecimal(0.00).setScale(2) gives 0.00, so the label shows two decimals while
            // nothing is selected.
            fragment.tv_total_price.setPrice(new BigDecimal(0.00).setScale(2));
            fragment. selectedCount = 0;
            fragment.tv_go_to_pay.setText("结算(" + fragment.selectedCount + ")");
            // The cart is reloaded last, after the selection state is cleared, so the new list
            // starts with nothing selected.
            fragment.requestCartData();
            LogUtils.error("lj", "删除结果0-->" + object.success);
        } else {
            LogUtils.error("lj", "删除结果1-->" + object.success);
            LogUtils.debug("lj", "删除结果2-->" + object.errorMsg);
            LogUtils.debug("lj", "删除结果3-->" + object.code);
        }
    }

    final ShopsCarFragment fragment;
}
