/*
 * Handles the server check run before checkout, for the chosen sellers and goods passed in as
 * cartList. A successful response with no result, or with both limit lists null or empty, opens
 * the order confirmation screen with order type 0 and cartList as an extra. A result that carries
 * any single or multiple buy limit shows a limit dialog instead, stored on the activity and wired
 * to a batch callback. A failed response or a stream error toasts the message, replacing any toast
 * already shown.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.util.LogUtils;
import com.cytadex.android.widget.toast.ToastUtils;

import java.io.Serializable;
import java.util.List;

class CheckoutCheckSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;
    final List cartList;

    CheckoutCheckSubscriber(OldShopsCarActivity activity, List cartList) {
        this.activity = activity;
        this.cartList = cartList;
    }

    @Override
    public void onNext(Object o) {
        this.handleCheckResult((ResponseObject)o);
    }

    public void handleCheckResult(ResponseObject<ShoppingCartCheckDto> object) {
        LogUtils.debug("ShopCarFragment", "response-->" + object.toString());
        if(object.success) {
            if(object.result != null) {
                if((object.result.multiLimitList == null || object.result.multiLimitList.isEmpty()) && (object.result.singleLimitList == null || object.result.singleLimitList.isEmpty())) {
                    if((object.result.multiLimitList == null || object.result.multiLimitList.isEmpty()) && (object.result.singleLimitList == null || object.result.singleLimitList.isEmpty())) {
                        Intent intent = new Intent(this.activity, MallOrderCarConfirmActivity.class);
                        intent.putExtra("ORDER_TYPE_EXTRA", 0);
                        // The list passed to the constructor must implement Serializable, or this
                        // cast throws.
                        intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable)this.cartList);
                        this.activity.startActivity(intent);
                    }
                } else {
                    LogUtils.debug("ShopCarFragment", "response-->" + object.toString());
                    // The dialog is kept in the activity's loadingDialog field, replacing whatever
                    // that field held.
                    this.activity.loadingDialog = new CheckBuyLimitDialog(this.activity, object.result);
                    this.activity.loadingDialog.setCallback(new CartNumBatchCallback(this));
                    this.activity.loadingDialog.show();
                }
            } else {
                Intent intent = new Intent(this.activity, MallOrderCarConfirmActivity.class);
                intent.putExtra("ORDER_TYPE_EXTRA", 0);
                intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable)this.cartList);
                this.activity.startActivity(intent);
            }
        } else {
            ToastUtils.showReplacing(this.activity, object.errorMsg);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors show the throwable's full toString text, class name included.
        ToastUtils.showReplacing(this.activity, e.toString());
    }
}
