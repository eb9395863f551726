/*
 * Handles the response to changing a cart line's spec in CarGoodDialog. On success the dialog is
 * closed, the cart is reloaded, and both the total and the checkout label are reset to zero. On
 * failure the activity is put back into edit mode and the server error is shown as a toast.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class ModifySpecSubscriber2 extends LogSubscriber {
    final NewShopCartActivity activity;

    ModifySpecSubscriber2(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        handleSpecUpdate((ResponseObject) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的规格返回结果错误--->" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug(NewShopCartActivity.TAG, "修改购物车的规格返回结果完成");
    }

    public void handleSpecUpdate(ResponseObject response) {
        NewShopCartActivity activity = this.activity;
        if (response.success) {
            if (activity.carGoodDialog != null) {
                activity.carGoodDialog.dismiss();
            }
            activity.loadCart();
            // BigDecimal(0) with setScale(2) gives 0.00, which matches the "(0)" count set on the
            // checkout button.
            activity.pvTotalPrice.setPrice(new BigDecimal(0).setScale(2));
            activity.tvGoToPay.setText("结算(0)");
        } else {
            activity.setEditMode(true);
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
