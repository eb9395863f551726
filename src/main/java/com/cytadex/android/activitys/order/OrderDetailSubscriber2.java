/*
 * Fills the order detail screen from the server's order response and decides which actions are
 * shown. handleOrder stores the order on the activity, where the other handlers read it. It then
 * writes the text fields, adds one goods view per item and toggles buttons by comparing
 * orderStatusName with fixed status strings. It also starts follow-up requests: a QR code fetch
 * handled by QrCodeSubscriber, and, for an unpaid order, either a countdown on the activity's
 * handler or an immediate cancel handled by CountdownExpireSubscriber.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

class OrderDetailSubscriber2 extends ProgressSubscriber<ResponseObject<Order>> {

    final OrderDetailActivity activity;

    OrderDetailSubscriber2(OrderDetailActivity activity, Dialog progressBar) {
        super(progressBar);
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseObject<Order> t) {
        handleOrder(t);
    }

    public void handleOrder(ResponseObject<Order> orderResp) {
        // A failed response, or one without a result, is logged and toasted and leaves the screen
        // as it was; activity.order is not replaced.
        if (!orderResp.success || orderResp.result == null) {
            LogUtils.debug(OrderDetailActivity.TAG, orderResp.errorMsg);
            ToastUtils.showShort(activity, orderResp.errorMsg);
            return;
        }
        // A result whose toString() is empty is also ignored, again before activity.order is set.
        if (TextUtils.isEmpty(orderResp.result.toString())) {
            return;
        }
        // Everything below this line, and CancelOrderClickListener later, reads the order from
        // activity.order rather than from the response.
        activity.order = orderResp.result;

        //二维码
        if (activity.order.userOrderPickupGoods != null) {
            // The QR code is requested only when the pickup entry's orderId has non-empty text.
            // The coupon number, expiry and used state below are filled in either way.
            if (!TextUtils.isEmpty(activity.order.userOrderPickupGoods.orderId.toString())) {
                QrCodeSubscriber qrCodeSubscriber = new QrCodeSubscriber(this, new LoadingDialog(activity));
                ApiClient.getInstance().getOrderService().getOrderQRCode(activity.order.userOrderPickupGoods.orderId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(qrCodeSubscriber);
            }

            activity.orderPickupNo.setText("券号：" + activity.order.userOrderPickupGoods.pickupNo);
            activity.orderPickupExpireTime.setText("有效期至：" + DateUtil.formatWithPattern(activity.order.userOrderPickupGoods.expireTime, "yyyy/MM/dd HH:mm:ss"));
            activity.orderPickupUse.setText(activity.order.userOrderPickupGoods.isUse ? "已使用" : "未使用");
        }

        // retrurnState() is called before orderStatusName is read, so every status check below
        // sees the value as it stands after that call.
        activity.order.retrurnState();
        if (activity.order.orderStatusName != null) {
            // isDelegatedPay is a nullable flag, so null and false both show the plain status
            // name.
            if (activity.order.isDelegatedPay != null && activity.order.isDelegatedPay) {
                activity.orderStatus.setText(activity.order.orderStatusName+"(商家代支付)");
            } else {
                activity.orderStatus.setText(activity.order.orderStatusName);
            }

            //显示抽奖按钮
            if ("交易成功".equals(activity.order.orderStatusName)) {
                activity.lottery.setVisibility(View.VISIBLE);
                activity.shareOrder();
            }
        }

        if (activity.order.receiverMobile != null) {
            activity.orderMobile.setText(activity.order.receiverMobile);
        }

        if (activity.order.orderShop != null) {
            if (activity.order.orderShop.name != null) {
                activity.orderShopName.setText(activity.order.orderShop.name);
            }
            if (activity.order.orderShop.address != null) {
                activity.orderShopAddress.setText(activity.order.orderShop.address);
            }
        }

        if (activity.order.orderItemList !=null && activity.order.orderItemList.size()>0) {
            // Each item overwrites the same three header texts, so with several items the last
            // non-null value of each field is the one that stays on screen.
            for (OrderDetail item: activity.order.orderItemList) {
                if (item.productName != null) {
                    activity.textShopSubhead.setText(item.productName);
                }

                if (item.unitSellerPrice != null && item.unitVouchers != null) {
                    // The unit price shown is the seller price plus the unit voucher amount; for
                    // example, 12.50 and 3 give "¥ 15.50".
                    activity.textPrice.setText("¥ " + item.unitSellerPrice.add(new BigDecimal(item.unitVouchers)));
                }

                if (item.count != null) {
                    activity.textAmount.setText("x" + item.count);
                }
            }
        }

        // One GoodsItemView per item is appended to orderGoodsLayout with its click handler.
        // Afterwards activity.orderDetail, itemId and goodsItemView hold the last item.
        for (int j=0;activity.order.orderItemList != null && j<activity.order.orderItemList.size();j++) {
            activity.orderDetail = activity.order.orderItemList.get(j);
            activity.itemId = activity.orderDetail.id;

            activity.goodsItemView = new GoodsItemView(activity);
            activity.goodsItemView.setOrderDetail(activity.orderDetail);

            activity.bindGoodsClick(activity.goodsItemView, activity.orderDetail);
            activity.orderGoodsLayout.addView(activity.goodsItemView);
        }

        activity.orderNoView.setText(activity.order.no);
        activity.orderCreateTimeView.setText(DateUtil.formatWithPattern(activity.order.createTime, "yyyy/MM/dd HH:mm:ss"));
        if (activity.order.paymentTime != null) {
            activity.orderPayTimeView.setText(DateUtil.formatWithPattern(activity.order.paymentTime, "yyyy/MM/dd HH:mm:ss"));
        }
        if (activity.order.totalCount != null) {
            activity.orderNumView.setText(activity.order.totalCount.toString());
        }

        if (activity.order.totalPay != null && activity.order.totalVouchers != null) {
            // Both totals must be present; for example, totalPay 20 and totalVouchers 5 show
            // "￥20+5优券". givingVouchers is shown only inside this branch.
            activity.orderPayPriceView.setText("￥" + activity.order.totalPay + "+" + activity.order.totalVouchers + "优券");

            if (activity.order.givingVouchers != null) {
                activity.orderGivingVouchers.setText(activity.order.givingVouchers.toString());
            }
        }

        //待付款
        if ("待付款".equals(activity.order.orderStatusName)) {
            // An unpaid order hides the payment details and shows the countdown texts plus the
            // cancel and pay buttons.
            activity.orderPayLayout.setVisibility(View.GONE);
            activity.textHour1.setVisibility(View.VISIBLE);
            activity.textMinute.setVisibility(View.VISIBLE);
            activity.textSecond.setVisibility(View.VISIBLE);
            activity.textClose.setVisibility(View.VISIBLE);

            // data1 is built from expireTime divided by 1000 and data2 from the current time
            // divided by 1000. The countdown starts from the difference of their getTime() values.
            java.util.Date data1 = new Date(activity.order.expireTime/1000);
            Log.e("data1", data1 + "");
            java.util.Date data2 = new Date((int)(System.currentTimeMillis()/1000));
            Log.e("data2", data2 + "");
            // A positive difference is stored in remainSeconds, and a CountDownHandler is sent
            // message 1 after 300 ms. Otherwise the order is cancelled on the server at once, and
            // CountdownExpireSubscriber hides the countdown and reloads.
            if (data1.getTime()-data2.getTime()>0) {
                activity.remainSeconds = data1.getTime()-data2.getTime();
                Log.e("time", activity.remainSeconds + "");
                activity.handler = new OrderDetailActivity.CountDownHandler(activity);
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1), 300);
            } else {
                CountdownExpireSubscriber countdownExpireSubscriber = new CountdownExpireSubscriber(this, new LoadingDialog(activity));
                ApiClient.getInstance().getOrderService().cancelOrder(activity.order.no)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(countdownExpireSubscriber);
            }

            activity.btnAll.setVisibility(View.VISIBLE);
            activity.btnCancel.setVisibility(View.VISIBLE);
            activity.btnPay.setVisibility(View.VISIBLE);
        }

        //未使用
        if ("未使用".equals(activity.order.orderStatusName)) {
            activity.btnAll.setVisibility(View.VISIBLE);
            activity.orderDetailBtnApplyRefund.setVisibility(View.VISIBLE);
        }

        //退款中
        if ("退款中".equals(activity.order.orderStatusName)) {
            activity.btnAll.setVisibility(View.VISIBLE);
            activity.orderDetailBtnRefunding.setVisibility(View.VISIBLE);
        }

        //退款完成
        if ("退款完成".equals(activity.order.orderStatusName) || "退款成功".equals(activity.order.orderStatusName)) {
            activity.btnAll.setVisibility(View.VISIBLE);
            activity.orderDetailBtnRefundFinish.setVisibility(View.VISIBLE);
        }

        // 已使用、交易成功 显示评价按钮
        if ("已使用".equals(activity.order.orderStatusName)||"交易成功".equals(activity.order.orderStatusName)) {
            activity.btnAll.setVisibility(View.VISIBLE);
            activity.btnEvaluate.setVisibility(View.VISIBLE);
        }
    }
}
