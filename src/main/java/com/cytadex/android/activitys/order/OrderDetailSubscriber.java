/*
 * Fills the order detail screen from the server's order reply. After a session-expiry check, a
 * successful reply stores the order and its shop id on the activity. It then chooses a layout by
 * detailModel: mode 1 sets one pay-state line. Any other mode shows the result header, channel and
 * account, giving vouchers and the change button, and schedules a delayed refresh. Shop name,
 * amounts, the first item's noDisPartFee and payment time are then written in every mode. A failed
 * or empty reply only toasts its error.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.cytadex.android.common.OrderStatusUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单详情订阅
 */
class OrderDetailSubscriber extends ProgressSubscriber {
    final OrderBuyDetailActivity activity;

    OrderDetailSubscriber(OrderBuyDetailActivity activity,Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }


    @Override
    public void onNext(Object response) {
        handleOrderDetail((ResponseObject<Order>) response);
    }


    public void handleOrderDetail(ResponseObject<Order> responseOrder) {
        activity.checkSessionIDExpire(responseOrder);
        // A success flag with a null result takes the error branch and toasts errorMsg.
        if (responseOrder.success && responseOrder.result != null) {
            activity.order = responseOrder.result;
            // orderId comes from the order's shop record, so orderShop must be non-null here.
            activity.orderId = activity.order.orderShop.id;
            if (activity.detailModel == 1) {
                Log.e("买单详情", "买单详情");
                //买单详情模式
                if (OrderStatusUtils.isUnpaidOrClosed(responseOrder.result.state)) {
                    activity.orderBuyDetailPayState.setVisibility(View.VISIBLE);
                    activity.orderBuyDetailPayState.setText("订单状态：支付失败");
                } else {
                    activity.orderBuyDetailPayState.setVisibility(View.VISIBLE);
                    activity.orderBuyDetailPayState.setText("订单状态：支付成功");
                }
            } else {
                Log.e("支付详情", "支付详情");
                //支付详情模式
                activity.orderBuyDetailPayStateLayout.setVisibility(View.VISIBLE);
                if (OrderStatusUtils.isUnpaidOrClosed(responseOrder.result.state)) {
                    activity.orderBuyDetailTopState.setText("支付失败");
                } else {
                    activity.orderBuyDetailTopState.setText("支付成功");
                }
                // With no orderPay, the channel and account rows are left as they are.
                if (responseOrder.result.orderPay != null) {
                    activity.orderBuyDetailChannel.setVisibility(View.VISIBLE);
                    activity.orderBuyDetailAccount.setVisibility(View.VISIBLE);
                    activity.orderBuyDetailChannel.setText("支付渠道：" + responseOrder.result.orderPay.paymentChannel);
                    activity.orderBuyDetailAccount.setText("支付账户名：" + responseOrder.result.orderPay.account);
                }
                activity. orderBuyDetailGiveVoucherLayout.setVisibility(View.VISIBLE);
                // The voucher row is made visible even when givingVouchers is null; its text is
                // then left unchanged.
                if (responseOrder.result.givingVouchers != null) {
                    activity.orderBuyDetailGiveVoucher.setText(responseOrder.result.givingVouchers.toString());
                }
                activity.orderBuyDetailBtnChange.setVisibility(View.VISIBLE);
                // After 700 ms, DelayedRefreshRunnable calls AppUtils.fetchPartActivity for this
                // activity's orderNo. The Handler binds to the current thread's Looper, so onNext
                // must run on a thread that has one.
                new Handler().postDelayed(new DelayedRefreshRunnable(this), 700);
            }
            activity.orderBuyDetailShopName.setText("商家名称：" + responseOrder.result.orderShop.name);
            // The vouchers are added back onto the seller price: totalSellerPrice 45.50 with
            // totalVouchers 5 shows ¥50.50. totalVouchers goes through intValue first, so only its
            // whole part is added.
            activity.orderBuyDetailTotalPrice.setText("消费总金额：" + "¥" + (responseOrder.result.totalSellerPrice.add(new BigDecimal(responseOrder.result.totalVouchers.intValue()))));
            // The deduction line prints totalVouchers as it is, after a dash.
            activity.orderBuyDetailAct.setText("活动抵扣：" + "—¥" + responseOrder.result.totalVouchers);

            List<OrderDetail> orderDetails = responseOrder.result.orderItemList;
            // Only the first order item is read, so the list must hold at least one entry. A null
            // fee is shown as ¥0.
            if (orderDetails.get(0).noDisPartFee == null) {
                activity.orderBuyDetailNotPrice.setText("不计入优惠金额：¥0");
            } else {
                activity.orderBuyDetailNotPrice.setText("不计入优惠金额：¥" + orderDetails.get(0).noDisPartFee);
            }

            // The paid total also adds the vouchers back: totalPay 40.00 with totalVouchers 5
            // shows ¥45.00.
            activity.orderBuyDetailPay.setText("总支付金额： ¥" + (responseOrder.result.totalPay.add(new BigDecimal(responseOrder.result.totalVouchers.intValue()))));

            // The payment time row appears only when the order has a payment time. It is formatted
            // as year/month/day with 24-hour time.
            if (responseOrder.result.paymentTime != null) {
                activity.orderBuyDetailPayTime.setVisibility(View.VISIBLE);
                activity.orderBuyDetailPayTime.setText("支付时间：" + DateUtil.formatWithPattern(responseOrder.result.paymentTime, "yyyy/MM/dd HH:mm:ss"));
            }
        } else {
            ToastUtils.showShort(activity, responseOrder.errorMsg);
        }
    }
}
