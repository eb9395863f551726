/*
 * Processes the order-creation response on the confirmation screen while the given progress dialog
 * is managed by ProgressSubscriber. onNext casts the emitted object and calls handleOrderResult.
 * On success it passes the order number and the activity's purseInfo to OrderPayActivity and shows
 * a success toast. Otherwise it shows errorMsg. onError logs the throwable and then lets the base
 * class handle it.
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

class OrderSubmitLegacyObserver extends ProgressSubscriber {
    final XMallOrderConfirmActivity activity;

    OrderSubmitLegacyObserver(XMallOrderConfirmActivity activity, Dialog dialog) {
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
        // checkSessionIDExpire runs on every response, successful or not, before success and
        // result are examined.
        activity.checkSessionIDExpire(responseObject);
        if (responseObject.success && responseObject.result != null) {
            Intent intent = new Intent(activity, OrderPayActivity.class);
            intent.putExtra("ORDER_NO_EXTRA", responseObject.result.uduiOrderNo);
            intent.putExtra("USER_PURSE_EXTRA", activity.purseInfo);
            intent.putExtra("CITY_FLAG", 0);
            // The pay screen is started for a result with request code 768, which the activity
            // sees again in onActivityResult.
            activity.startActivityForResult(intent, 768);
            ToastUtils.showShort(activity, "创建订单成功");
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("error--->", e.toString());
        super.onError(e);
    }
}
