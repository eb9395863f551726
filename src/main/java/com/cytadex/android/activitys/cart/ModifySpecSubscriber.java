/*
 * Handles the reply to a change of a cart item's spec. On success it closes carGoodDialog if one
 * exists, resets the fragment's cart state, and shows a zero total with a settle count of 0. On
 * failure it toasts the server message, and errors are only logged.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

class ModifySpecSubscriber extends LogSubscriber {
    ModifySpecSubscriber(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleModifySpecResult((ResponseObject) object);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("lj", "修改购物车的规格返回结果错误--->" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj", "修改购物车的规格返回结果完成");
    }

    public void handleModifySpecResult(ResponseObject object) {
        if (object.success) {
            if (fragment.carGoodDialog != null) {
                fragment.carGoodDialog.dismiss();
            }
            fragment.resetCartState();
            // setScale(2) on 0 gives 0.00 for the price label.
            fragment.tv_total_price.setPrice(new BigDecimal(0).setScale(2));
            fragment.tv_go_to_pay.setText("结算(0" + ")");
        } else {
            ToastUtils.showShort(fragment.getContext(), object.errorMsg);
        }
    }

    final ShopsCarFragment fragment;
}
