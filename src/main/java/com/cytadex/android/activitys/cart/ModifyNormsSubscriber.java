/*
 * Handles the reply to changing a cart item's spec. On success it closes the spec dialog and calls
 * refreshCart. It also resets the shown total to 0.00 and the pay button to a count of zero. On
 * failure it shows the server error as a toast.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

/**
 * 修改筐内的规格
 * 1.修改筐内的规格业务处理
 */
class ModifyNormsSubscriber extends LogSubscriber<ResponseObject> {

    final ShopCartFragment fragment;

    ModifyNormsSubscriber(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onNext(ResponseObject responseObject) {
        handleModifyNormsResponse(responseObject);
    }

    public void handleModifyNormsResponse(ResponseObject response) {

        if (response.success) {
            if (fragment.carGoodDialog != null) {
                fragment.carGoodDialog.dismiss();
            }
            fragment.refreshCart();
            // setScale(2) on zero yields 0.00 with no rounding, so no rounding mode is needed.
            fragment.pvTotalPrice.setPrice(new BigDecimal(0).setScale(2));
            fragment.tvGoToPay.setText("结算(0)");
        } else {
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors are only logged; the spec dialog is dismissed only on a successful response.
        LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的规格返回结果错误--->" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug(ShopCartFragment.TAG2, "修改购物车的规格返回结果完成");

    }
}
