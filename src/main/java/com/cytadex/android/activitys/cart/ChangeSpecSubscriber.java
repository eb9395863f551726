/*
 * Handles the response of changing a cart item's specification. On success it closes the item
 * dialog if one exists, redraws the cart, and resets the checkout label and the total; on failure
 * it toasts the server's error text.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;
import com.cytadex.android.widget.toast.ToastUtils;

import java.math.BigDecimal;

class ChangeSpecSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;

    ChangeSpecSubscriber(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleChangeSpecResult((ResponseObject)o);
    }

    public void handleChangeSpecResult(ResponseObject object) {
        if(object.success) {
            if(this.activity.carGoodDialog != null) {
                this.activity.carGoodDialog.dismiss();
            }

            this.activity.refreshCartView();
            // The label is reset to zero items and the total to 0.00, since setScale(2) gives two
            // decimal places.
            this.activity.tv_go_to_pay.setText("结算(0)");
            this.activity.tv_total_price.setPrice((new BigDecimal(0.0)).setScale(2));
        } else {
            ToastUtils.showShort(this.activity, object.errorMsg);
        }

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
}
