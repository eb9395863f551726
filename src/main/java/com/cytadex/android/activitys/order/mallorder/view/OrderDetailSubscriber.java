/*
 * Turns the order detail response into the contents of MallOrderDetailActivity. showOrderDetail
 * stores the returned Order on the activity, where other handlers such as the cancel listener read
 * it. It then fills in prices, receiver data, timestamps and the goods list, and picks an image
 * and buttons by order state. For an unpaid order it either starts the activity's countdown
 * handler or, once the deadline has passed, sends the cancel request that AutoCancelSubscriber
 * handles.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.widget.LoadingDialog;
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
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class OrderDetailSubscriber extends ProgressSubscriber {
    final MallOrderDetailActivity activity;

    OrderDetailSubscriber(MallOrderDetailActivity activity, Dialog d) {
        super(d);
        this.activity = activity;
    }

    @Override
    public void onNext(Object res) {
        showOrderDetail((ResponseObject) res);
    }

    public void showOrderDetail(ResponseObject<Order> response) {
        // A failed response or an empty result only shows the error message; activity.order keeps
        // its previous value and nothing else on screen changes.
        if (!response.success || response.result == null) {
            ToastUtils.showShort(activity, response.errorMsg);
            return;
        }
        // The order is stored before rendering, so click handlers that read activity.order act on
        // the order loaded most recently.
        activity.order = response.result;
        if (!TextUtils.isEmpty(activity.order.toString())) {
            activity.mallOrderdetailGoodmoney.setPriceColor(ContextCompat.getColor(activity, R.color.font_remark));
            activity.mallOrderdetailGoodfreight.setPriceColor(ContextCompat.getColor(activity, R.color.font_remark));


            // The goods subtotal is rebuilt as paid amount plus vouchers minus freight, and is set
            // only when all three are present. Vouchers pass through intValue, which drops any
            // fraction: totalPay 95.50, totalVouchers 10.80 and totalDeliveryFee 6.00 give 95.50 +
            // 10 - 6.00 = 99.50.
            if (activity.order.totalPay != null && activity.order.totalVouchers != null && activity.order.totalDeliveryFee != null) {
                activity.mallOrderdetailGoodmoney.setPrice(activity.order.totalPay.add(new BigDecimal(activity.order.totalVouchers.intValue())).subtract(activity.order.totalDeliveryFee));
            }
            if (activity.order.totalDeliveryFee != null) {
                activity.mallOrderdetailGoodfreight.setPrice(activity.order.totalDeliveryFee);
            }
            if (activity.order.totalVouchers != null) {
                // The voucher is shown as a whole number with a "-" prefix, so a value of 10.80 is
                // displayed from 10.
                activity.mallOrderdetailGoodvoucher.setPriceTextBold(false);
                activity.mallOrderdetailGoodvoucher.setPriceUnit(true);
                activity.mallOrderdetailGoodvoucher.setPrice(activity.order.totalVouchers.intValue());
                activity.mallOrderdetailGoodvoucher.setPriceLeft("-");
            }
            // The voucher row is hidden unless the whole-number part is positive, so a voucher of
            // 0.50 hides it just as a null one does.
            activity.mallOrderdetailGoodvoucherRl.setVisibility(activity.order.totalVouchers != null && activity.order.totalVouchers.intValue() > 0 ? View.VISIBLE : View.GONE);

            if (activity.order.totalPay != null) {
                activity.mallOrderdetailGoodreallypay.setPriceTextBold(true);
                activity.mallOrderdetailGoodreallypay.setPriceUnit(true);
                activity.mallOrderdetailGoodreallypay.setPriceColor(ContextCompat.getColor(activity, R.color.primary));
                activity.mallOrderdetailGoodreallypay.setPrice(activity.order.totalPay);
            }

            if (activity.order.receiverName != null) {
                activity.mallOrderdetailReceivername.setText(activity.order.receiverName);
            }
            if (activity.order.receiverMobile != null) {
                activity.mallOrderdetailReceivertel.setText(activity.order.receiverMobile);
            }
            // The address text depends on which parts exist. Area and address together are
            // concatenated. An area with no address leaves the view's old text. No area sets the
            // address alone, even when it is null.
            if (activity.order.receiverArea != null) {
                if (activity.order.receiverAddress != null) {
                    activity.mallOrderdetailReceiveradress.setText(activity.order.receiverArea + activity.order.receiverAddress);
                }
            } else {
                activity.mallOrderdetailReceiveradress.setText(activity.order.receiverAddress);
            }
            activity.mallOrderdetailOrderno.setText("订单编号：" + activity.order.no);
            activity.mallOrderdetailOrderno.setVisibility(activity.order.no == null ? View.GONE : View.VISIBLE);
            // Each timestamp row is shown only when its value is non-null and positive, and is
            // formatted as yyyy/MM/dd HH:mm:ss.
            activity.mallOrderdetailOrdertim.setText("下单时间：" + DateUtil.formatWithPattern(activity.order.createTime, "yyyy/MM/dd HH:mm:ss"));
            activity.mallOrderdetailOrdertim.setVisibility(activity.order.createTime != null && activity.order.createTime > 0 ? View.VISIBLE : View.GONE);
            if (activity.order.paymentTime != null) {
                activity.mallOrderdetailOrderpaytime.setText("支付时间：" + DateUtil.formatWithPattern(activity.order.paymentTime, "yyyy/MM/dd HH:mm:ss"));
            }
            activity.mallOrderdetailOrderpaytime.setVisibility(activity.order.paymentTime != null && activity.order.paymentTime > 0 ? View.VISIBLE : View.GONE);

            if (activity.order.deliveryTime != null) {
                activity.mallOrderdetailOrdersendtime.setText("发货时间：" + DateUtil.formatWithPattern(activity.order.deliveryTime, "yyyy/MM/dd HH:mm:ss"));
            }
            activity.mallOrderdetailOrdersendtime.setVisibility(activity.order.deliveryTime != null && activity.order.deliveryTime > 0 ? View.VISIBLE : View.GONE);


            /*订单完成时间*/
            if (activity.order.finishedTime != null) {
                activity.finishtime.setText("收货时间：" + DateUtil.formatWithPattern(activity.order.finishedTime, "yyyy/MM/dd HH:mm:ss"));
            }
            activity.finishtime.setVisibility(activity.order.finishedTime != null && activity.order.finishedTime > 0 ? View.VISIBLE : View.GONE);


            if (activity.order.sellerName != null) {
                activity.Shopname.setText(activity.order.sellerName);
            }
            if (activity.order.orderItemList != null) {
                activity.goodListAdapter.setItems(activity.order.orderItemList);
            }
            if (activity.order.orderItemList != null && activity.order.orderItemList.size() > 0) {
                // The item count becomes orderStatus as a string, so three items give "3"; an
                // empty or missing list leaves the previous value.
                activity.orderStatus = activity.order.orderItemList.size() + "";
            }
            if (activity.order.totalPay != null) {  //整单实付
                activity.totalAmount = activity.order.totalPay.doubleValue();
            }
            List<OrderDetail> orderItemList = activity.order.orderItemList;  //订单详情
            activity.orderDetail = new OrderDetail();
            // When the order has items, orderDetail ends up as the first item; the new
            // OrderDetail above is replaced.
            if (orderItemList != null && !orderItemList.isEmpty()) {
                activity.orderDetail = orderItemList.get(0);
                Log.e("orderItemList", "" + activity.order.orderItemList.size());
            }

            // retrurnState is called before orderStatusName and state are read below.
            activity.order.retrurnState();
            if (activity.order.isDelegatedPay != null && activity.order.isDelegatedPay) {//是否为商家代支付
                activity.mallOrderdetailState.setText(activity.order.orderStatusName + "(商家代支付)");
            } else {
                activity.mallOrderdetailState.setText(activity.order.orderStatusName);
            }

            //01-订单状态判断
            /**
             * 待付款-倒计时
             * */
            if (activity.order.state.equals("WAIT_BUYER_PAY")) {//待买家付款
                // Waiting for payment: the countdown views are made visible here, and
                // AutoCancelSubscriber hides them again after an automatic cancel.
                activity.orderdetailImg.setImageResource(R.drawable.orderpayment);
                activity.textHour1.setVisibility(View.VISIBLE);    //如果为待付款状态，将倒计时显示
                activity.textMinute.setVisibility(View.VISIBLE);
                activity.textSecond.setVisibility(View.VISIBLE);
                activity.textClose.setVisibility(View.VISIBLE);

                // Both times are divided by 1000 before they are compared, and the current time is
                // also cast to int. With expireTime 1,700,000,600,000 and a clock of
                // 1,700,000,000,000 the values are 1,700,000,600 and 1,700,000,000, so
                // remainingSeconds becomes 600.
                Date data1 = new Date((activity.order.expireTime)/1000);//过期时间
                Log.e("data1", "" + data1);
                Date data2 = new Date((int) (System.currentTimeMillis() / 1000));//当前时间
                Log.e("data2", "" + data2);
                if (data1.getTime() - data2.getTime() > 0) {
                    activity.remainingSeconds = (data1.getTime() - data2.getTime());
                    Log.e("time", "" + activity.remainingSeconds);
                    // Each successful load builds a new CountdownHandler bound to the activity and
                    // queues message 3 on it with a 300 ms delay.
                    activity.handler = new MallOrderDetailActivity.CountdownHandler(activity);
                    activity.handler.sendMessageDelayed(activity.handler.obtainMessage(3), 300);
                } else {
                    // A difference of zero or less sends a cancel request at once;
                    // AutoCancelSubscriber then hides the countdown and, on success, reloads the
                    // order.
                    Subscription subscription = ApiClient.getInstance().getOrderService().cancelOrder(activity.order.no)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AutoCancelSubscriber(this, new LoadingDialog(activity)));
                    if (activity.subscriptions != null) {
                        activity.subscriptions.add(subscription);
                    }
                }

                activity.mallOrderdetailCancelorderbtn.setVisibility(View.VISIBLE); //取消订单
                activity.mallOrderdetailPaybtn.setVisibility(View.VISIBLE); //付款

                /**
                 * 待发货
                 * 待卖家确认
                 * 商家部分发货(商家拆单发货时)
                 * */
            } else if ("WAIT_SELLER_SEND_GOODS".equals(activity.order.state) || "WAIT_SELLER_CONFIRM".equals(activity.order.state) || "SELLER_CONSIGNED_PART".equals(activity.order.state)) {//待商家发货
                // Waiting for the seller: the bar is hidden here, but the updateActionButtons
                // check at the end of this method sets its visibility again.
                activity.mallOrderdetailBottombtnrela.setVisibility(View.GONE);//隐藏底部按钮
                // Orders awaiting seller confirmation get their own image; orders waiting to ship,
                // including partly shipped ones, share another.
                if ("WAIT_SELLER_CONFIRM".equals(activity.order.state)) {
                    activity.orderdetailImg.setImageResource(R.drawable.order_sellerconfirmation);
                } else {
                    activity.orderdetailImg.setImageResource(R.drawable.waitgood);
                }

                /**
                 * 待收货
                 */
            } else if ("WAIT_BUYER_CONFIRM_GOODS".equals(activity.order.state)) {
                activity.orderdetailImg.setImageResource(R.drawable.order_delivergoods);
                // Shipped and awaiting the buyer: the tracking and confirm-receipt buttons are
                // shown.
                activity.mallOrderdetailLookexpressbtn.setVisibility(View.VISIBLE);  //查看物流
                activity.mallOrderdetailConfirmgoodbtn.setVisibility(View.VISIBLE);  //确认收货

                /**
                 * 交易完成
                 */
            } else if ("TRADE_FINISHED".equals(activity.order.state)) {
                activity.orderdetailImg.setImageResource(R.drawable.orderfinish);
                // A finished order shows the evaluate button in both cases; once evaluated, it is
                // relabelled, disabled and made unclickable, so it only reports the status.
                if (activity.order.evaluateState) {
                    activity.mallOrderdetailEvaluatebtn.setText("已评论");
                    activity.mallOrderdetailEvaluatebtn.setEnabled(false);
                    activity.mallOrderdetailEvaluatebtn.setClickable(false);
                    activity.mallOrderdetailEvaluatebtn.setVisibility(View.VISIBLE);
                } else {
                    activity.mallOrderdetailEvaluatebtn.setVisibility(View.VISIBLE);  //去评论
                }

                /**
                 * 订单已关闭
                 */
            } else if ("TRADE_CLOSED_BY_UDUI".equals(activity.order.state) || "TRADE_CLOSED".equals(activity.order.state)) {
                // Both closed states hide the bar and share one image, again subject to the final
                // check below.
                activity.mallOrderdetailBottombtnrela.setVisibility(View.GONE);//隐藏底部按钮
                activity.orderdetailImg.setImageResource(R.drawable.orderclose);
            }

            // updateActionButtons decides last, so its result overrides every visibility set on
            // the bar above: true shows the bar and false hides it, whatever the state branch did.
            // A state that matches no branch still reaches this check.
            if (!activity.updateActionButtons(activity.mallOrderdetailBottombtnrela)) {
                activity.mallOrderdetailBottombtnrela.setVisibility(View.GONE);
            } else {
                activity.mallOrderdetailBottombtnrela.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * The parent handler runs first, then the error is logged at debug level.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("OnError",""+e.toString());
    }
}
