/*
 * Handles the reply to an order-creation request while a progress dialog is managed through
 * ProgressSubscriber. On success it opens the order payment screen with the new order number under
 * request code 768 and toasts a creation-success message. Otherwise it toasts the server error.
 * Its logic matches OrderCreateSubscriber line for line.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderResult;

    class OrderCreateDialogSubscriber extends ProgressSubscriber {
        final XRedPackageOrderConfirmAct activity;

        OrderCreateDialogSubscriber(XRedPackageOrderConfirmAct activity, Dialog progressDialog) {
            super(progressDialog);
            this.activity = activity;

        }

        @Override
        public void onNext(Object response) {
            handleOrderCreated((ResponseObject<OrderResult>) response);
        }

        public void handleOrderCreated(ResponseObject<OrderResult> orderResultResponseObject) {
            // The session check runs before the success test, so it also sees failed replies.
            activity.checkSessionIDExpire(orderResultResponseObject);

            if (orderResultResponseObject.success && orderResultResponseObject.result != null) {

                Intent intent = new Intent(activity, OrderPayActivity.class);
                // The payment screen receives the order number under ORDER_NO_EXTRA and a
                // CITY_FLAG of 0. Its result comes back to the confirmation activity with request
                // code 768.
                intent.putExtra("ORDER_NO_EXTRA", orderResultResponseObject.result.uduiOrderNo);
                intent.putExtra("CITY_FLAG", 0);
                activity.startActivityForResult(intent, 768);
                ToastUtils.showShort(activity,"创建订单成功");
            } else {
                ToastUtils.showShort(activity, orderResultResponseObject.errorMsg);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("error--->", e.toString());
            // The error is logged first and then handed to ProgressSubscriber's own onError, which
            // receives the same throwable.
            super.onError(e);
        }
    }
