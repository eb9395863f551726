/*
 * Fills the pay-result screen from the order-detail response. It runs the session check, stores
 * the order on the activity, and starts a separate pickup-QR request when the order has pickup
 * goods. It then writes the first item, order number, times, payment channel and prices into the
 * views bound by OrderPayResultActivityBinder. A failed or empty response only shows a toast and
 * leaves the screen unchanged.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;
import com.cytadex.utils.DateUtil;

import rx.android.schedulers.AndroidSchedulers;

class OrderResultSubscriber extends ProgressSubscriber {
    final OrderPayResultActivity activity;

    OrderResultSubscriber(OrderPayResultActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<Order> responseObject = (ResponseObject<Order>) object;
        handleOrderResult(responseObject);
    }

    public void handleOrderResult(ResponseObject<Order> responseObject) {
        // The session check runs for every response, before success is examined.
        activity.checkSessionIDExpire(responseObject);
        if (!responseObject.success || responseObject.result == null) {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        } else {
            // Stored first so that the share listener, which reads activity.order, sees this
            // order.
            activity.order = responseObject.result;
            // The QR lookup is a second request whose result goes to PickupQrSubscriber. That
            // subscriber reaches the activity through this one, so this instance must keep its
            // activity reference.
            if (responseObject.result.userOrderPickupGoods != null && !TextUtils.isEmpty(responseObject.result.userOrderPickupGoods.orderId.toString())) {
                ApiClient.getInstance().getOrderService().getOrderQRCode(responseObject.result.userOrderPickupGoods.orderId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PickupQrSubscriber(this, new LoadingDialog(activity)));
            }
            if (responseObject.result.orderItemList != null && responseObject.result.orderItemList.size() > 0) {
                // Only the first item of the order is shown, even when there are several.
                activity.orderPayResultGoods.setOrderDetail(responseObject.result.orderItemList.get(0));
            }
            if (responseObject.result.userOrderPickupGoods != null) {
                activity.orderPayResultPickupLayout.setVisibility(View.VISIBLE);
                activity.orderPayResultPickupNo.setText("券号：" + responseObject.result.userOrderPickupGoods.pickupNo);
            }
            if (responseObject.result.no != null) {
                activity.orderPayResultNo.setText(responseObject.result.no);
            }
            // Both the create-time and pay-time views are filled from createTime with the same
            // pattern.
            activity.orderPayResultCreateTime.setText(DateUtil.formatWithPattern(responseObject.result.createTime, "yyyy/MM/dd HH:mm:ss"));
            activity.orderPayResultPayTime.setText(DateUtil.formatWithPattern(responseObject.result.createTime, "yyyy/MM/dd HH:mm:ss"));
            if (responseObject.result.orderPay != null) {
                activity.orderPayResultChannel.setText(responseObject.result.orderPay.paymentChannel);
                activity.orderPayResultAccount.setText(responseObject.result.orderPay.account);
            }
            // Shows the amount before vouchers as totalPay plus the whole-number voucher count.
            // For example, totalPay 18.5 and totalVouchers 2 give "¥20.5"; a null totalVouchers
            // adds 0.
            activity.orderPayResultAllPrice.setText("¥" + (responseObject.result.totalPay.doubleValue()
                    + (responseObject.result.totalVouchers != null ? responseObject.result.totalVouchers.intValue() : 0)));
            if (responseObject.result.totalVouchers != null) {
                // Without vouchers this view keeps whatever text it already had.
                activity.orderPayResultAct.setText("-¥" + responseObject.result.totalVouchers);
            }
            String strTotalPay = "¥" + responseObject.result.totalPay;
            // With totalVouchers 2 the label becomes "¥" plus totalPay plus "+2优券". With 0 or
            // null, only the "¥" amount is shown.
            if (responseObject.result.totalVouchers != null && responseObject.result.totalVouchers.intValue() > 0) {
                strTotalPay += "+" + responseObject.result.totalVouchers + "优券";
            }
            activity.orderPayResultTotalPrice.setText(strTotalPay);
        }
    }
}
