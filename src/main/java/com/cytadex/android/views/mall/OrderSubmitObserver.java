/*
 * Turns a successful order submission into navigation to the payment screen. The
 * ProgressSubscriber base class is constructed with the supplied dialog. onNext casts the response
 * and calls handleOrderResult, which checks the session first. It then opens OrderPayActivity with
 * the order number, purse info and a CITY_FLAG of 0, or shows errorMsg when success is false or
 * the result is null.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderResult;

class OrderSubmitObserver extends ProgressSubscriber {
    final XMallOrderConfirmActivity activity;

    OrderSubmitObserver(XMallOrderConfirmActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseObject<OrderResult> responseObject = (ResponseObject<OrderResult>) o;
        handleOrderResult(responseObject);
    }

    public void handleOrderResult(ResponseObject<OrderResult> responseObject) {
        activity.checkSessionIDExpire(responseObject);
        if (responseObject.success && responseObject.result != null) {
            Intent intent = new Intent(activity, OrderPayActivity.class);
            // uduiOrderNo is read only after the null check on result, so a successful response
            // with no result goes to the error toast instead.
            intent.putExtra("ORDER_NO_EXTRA", responseObject.result.uduiOrderNo);
            intent.putExtra("USER_PURSE_EXTRA", activity.purseInfo);
            intent.putExtra("CITY_FLAG", 0);
            activity.startActivityForResult(intent, 768);
            ToastUtils.showShort(activity, "创建订单成功");
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("error--->", e.toString());
        // Logging happens before super.onError, so the throwable is recorded even if the base
        // class handling ends the flow.
        super.onError(e);
    }
}
