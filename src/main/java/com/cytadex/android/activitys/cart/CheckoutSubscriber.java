/*
 * Handles the server check that runs before checkout, which can report purchase-limit violations.
 * When either the multi or the single limit list is non-empty, a CheckBuyLimitDialog is shown and
 * stored in the activity's progressDialog field. Confirming that dialog passes the edited
 * quantities through LimitDialogListener to modifyCartNumbers. Otherwise, including a success with
 * a null result, the selected items grouped by seller go to the order confirmation screen.
 * Failures show a replacing toast.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;

import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.util.LogUtils;

import java.io.Serializable;

class CheckoutSubscriber extends LogSubscriber {
    final NewShopCartActivity activity;

    CheckoutSubscriber(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The unchecked cast assumes the check request emits a ResponseObject that carries a
        // ShoppingCartCheckDto.
        handleCheckoutCheck((ResponseObject<ShoppingCartCheckDto>) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showReplacing(activity, e.toString());
    }

    public void handleCheckoutCheck(ResponseObject<ShoppingCartCheckDto> response) {
        NewShopCartActivity activity = this.activity;
        LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
        if (response.success) {
            // 验证成功，跳转确认订单页面
            if (response.result != null) {
                if ((response.result.multiLimitList != null && !response.result.multiLimitList.isEmpty())
                        || (response.result.singleLimitList != null && !response.result.singleLimitList.isEmpty())) {
                    LogUtils.debug("ShopCarFragment", "response-->" + response.toString());
                    // The limit dialog is kept in progressDialog, the same field that
                    // BatchCheckoutSubscriber dismisses after a successful batch update, so it
                    // closes once the edited quantities are accepted.
                    activity.progressDialog = new CheckBuyLimitDialog(activity, response.result);
                    activity.progressDialog.setCallback(new LimitDialogListener(this));
                    activity.progressDialog.show();
                } else {
                    // This branch is reached only when both limit lists are null or empty, so the
                    // check always passes.
                    if ((response.result.multiLimitList == null || response.result.multiLimitList.isEmpty())
                            && (response.result.singleLimitList == null || response.result.singleLimitList.isEmpty())) {
                        Intent intent = new Intent(activity, MallOrderCarConfirmActivity.class);
                        intent.putExtra("ORDER_TYPE_EXTRA", 0);
                        intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) activity.groupBySeller());
                        activity.startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(activity, MallOrderCarConfirmActivity.class);
                intent.putExtra("ORDER_TYPE_EXTRA", 0);
                intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) activity.groupBySeller());
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.showReplacing(activity, response.errorMsg);
        }
    }
}
