/*
 * Fills the pay screen from the paid-order response. It sets the order number, the pay button's
 * state and label, the amount due, and the already-paid row, then refreshes the payment methods. A
 * failed response only shows the error message.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.TradeUserOrderPayedDto;

class PayedOrderSubscriber extends ProgressSubscriber {
    final OrderPayActivity activity;

    PayedOrderSubscriber(OrderPayActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<TradeUserOrderPayedDto> responseObject = (ResponseObject<TradeUserOrderPayedDto>) object;
        handlePayedOrder(responseObject);
    }

    public void handlePayedOrder(final ResponseObject<TradeUserOrderPayedDto> responseObject) {
        activity.checkSessionIDExpire(responseObject);
        if (!responseObject.success) {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        } else {
            activity.orderNumber = responseObject.result.orderNo;
            // The pay button is enabled only for a non-empty order number; null or "" disables it.
            if (!TextUtils.isEmpty(activity.orderNumber)) {
                activity.orderPayBtn.setEnabled(true);
            } else {
                activity.orderPayBtn.setEnabled(false);
            }
            activity.orderPayNo.setText(responseObject.result.orderNo);
            activity.shouldPayPrice = responseObject.result.totalPay;

            // setScale(2) with no rounding mode requires totalPay to have at most two decimals,
            // otherwise BigDecimal throws. For example, 12.5 becomes 12.50.
            activity.priceViewShouldPay.setPrice(activity.shouldPayPrice.setScale(2));
            if (responseObject.result.totalVouchers != null && responseObject.result.totalVouchers.intValue() > 0) {
                activity.priceViewShouldPay.setPriceUDui(responseObject.result.totalVouchers + ""); //有优惠券
            }

            // The already-paid row is hidden when amountPayed is null or reads as zero after
            // scaling. For example, 0.0 becomes "0.00" and is hidden, while 0.5 becomes "0.50" and
            // is shown.
            if (responseObject.result.amountPayed == null || responseObject.result.amountPayed.toString().equals("0")
                    || responseObject.result.amountPayed.setScale(2).toString().equals("0.00")) {//无已付金额

                activity.ivMunisLine.setVisibility(View.GONE);
                activity.rlAlreadyPaid.setVisibility(View.GONE);
            } else {
                activity.ivMunisLine.setVisibility(View.VISIBLE);
                activity.rlAlreadyPaid.setVisibility(View.VISIBLE);
                activity.priceViewAlreadyPaid.setPrice(responseObject.result.amountPayed);
                // The voucher suffix appears only when voucherPayed is above zero.
                if (responseObject.result.voucherPayed != null && responseObject.result.voucherPayed.intValue() > 0) {
                    activity.priceViewAlreadyPaid.setPriceUDui(responseObject.result.voucherPayed + "");  //有优惠券
                }
            }
            // The button label uses amountRest, not totalPay; for example, amountRest 8.5 gives
            // "确认支付￥8.50".
            activity.orderPayBtn.setText("确认支付￥" + responseObject.result.amountRest.setScale(2));
            // Runs last, after shouldPayPrice has been updated from this response.
            activity.refreshPayMethod();
        }

    }
}
