/*
 * Handles the order-submission response. On success it opens the next screen, chosen by the
 * returned order state, and passes along the returned order number. Failures only show the
 * server's error message.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;
import com.cytadex.domain.order.OrderResult;

class OrderSubmitSubscriber extends ProgressSubscriber {

    final OrderSubmitActivity activity;

    OrderSubmitSubscriber(OrderSubmitActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<OrderResult> responseObject = (ResponseObject<OrderResult>) object;
        handleSubmitResult(responseObject);
    }

    public void handleSubmitResult(ResponseObject<OrderResult> responseObject) {
        // The session check runs before the success test, for every response.
        activity.checkSessionIDExpire(responseObject);
        if (!responseObject.success || responseObject.result == null) {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        } else {
            // The state "WAIT_SELLER_CONFIRM" opens MallOrderPayDetailActivity with request code
            // 769. Any other state opens OrderPayActivity with request code 768 and also hands
            // over the activity's purse info, so the two returns can be told apart.
            if (responseObject.result.state.equals("WAIT_SELLER_CONFIRM")) {
                Intent intent = new Intent(activity, MallOrderPayDetailActivity.class);
                intent.putExtra("ORDER_NO_EXTRA", responseObject.result.uduiOrderNo);
                activity.startActivityForResult(intent, 769);
            } else {
                Intent intent = new Intent(activity, OrderPayActivity.class);
                intent.putExtra("ORDER_NO_EXTRA", responseObject.result.uduiOrderNo);
                intent.putExtra("USER_PURSE_EXTRA", activity.purseInfo);
                activity.startActivityForResult(intent, 768);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The ProgressSubscriber error handling runs first, then the error text is logged at debug
        // level.
        super.onError(e);
        LogUtils.debug("error", e.toString());
    }

}
