/*
 * Handles the server's reply to a cart delete request. On success it takes the fragment out of
 * edit mode, clears the pending-payment items, zeroes the displayed total and quantity, and calls
 * refreshCart to reload the list. On failure it only logs the message and code.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class DeleteResultSubscriber extends LogSubscriber {
    final ShopCartFragment fragment;

    DeleteResultSubscriber(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        this.handleDeleteResult((ResponseObject) result);
    }

    public void handleDeleteResult(ResponseObject result) {
        if (result.success) {
            this.fragment.payItems.clear();
            this.fragment.linearTotalPrice.setVisibility(View.VISIBLE);
            if (this.fragment.noContain != null) {
                this.fragment.noContain.setVisibility(View.VISIBLE);
            }

            // editMode is set first and then passed to the adapter, so the fragment flag and the
            // adapter agree.
            this.fragment.editMode = false;
            this.fragment.cartAdapter.setEditMode(this.fragment.editMode);
            this.fragment.linearBottomTxt.setVisibility(View.VISIBLE);
            this.fragment.relativeEditAccount.setVisibility(View.GONE);
            // setScale(2) on zero gives 0.00, so the price view shows two decimal places.
            this.fragment.pvTotalPrice.setPrice((new BigDecimal(0.0)).setScale(2));
            this.fragment.quantity = 0;
            this.fragment.txtEdit.setText("编辑");
            // The reload comes last, after the local state is reset, so CartListSubscriber
            // rebuilds the list from the server's cart as it stands after the delete.
            this.fragment.refreshCart();
            LogUtils.error(ShopCartFragment.TAG2, "删除结果0-->" + result.success);
        } else {
            LogUtils.error(ShopCartFragment.TAG2, "删除结果1-->" + result.success);
            LogUtils.debug(ShopCartFragment.TAG2, "删除结果2-->" + result.errorMsg);
            LogUtils.debug(ShopCartFragment.TAG2, "删除结果3-->" + result.code);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.error(ShopCartFragment.TAG2, "删除结果error-->" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.error(ShopCartFragment.TAG2, "删除结果完成-->");
    }
}
