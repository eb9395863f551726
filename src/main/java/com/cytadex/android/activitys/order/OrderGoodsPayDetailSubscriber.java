/*
 * Fills the goods payment detail screen from a single-order response and stores the order on the
 * activity, where the share click later reads its items and shop. A failure shows the server's
 * error message as a toast, and the dialog goes to ProgressSubscriber.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.text.TextUtils;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.Order;
import com.cytadex.utils.DateUtil;

class OrderGoodsPayDetailSubscriber extends ProgressSubscriber {
    final OrderGoodsPayDetailActivity activity;

    OrderGoodsPayDetailSubscriber(OrderGoodsPayDetailActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleOrderDetail((ResponseObject<Order>) o);
    }

    public void handleOrderDetail(ResponseObject<Order> object) {
        // Session expiry is checked for every response, before the success test.
        activity.checkSessionIDExpire(object);
        if (object.success && object.result != null) {
            // The order is stored before any view is filled; the share click reads this field.
            activity.order = object.result;
            // The mobile number wins over the landline; if both are empty, the phone view keeps
            // its previous text.
            if (!TextUtils.isEmpty(object.result.receiverMobile)) {
                activity.orderGoodsPayDetailPhone.setText(object.result.receiverMobile);
            } else if (!TextUtils.isEmpty(object.result.receiverPhone)) {
                activity.orderGoodsPayDetailPhone.setText(object.result.receiverPhone);
            }
            // Only the first item is shown; with no items the goods view is left unchanged.
            if (object.result.orderItemList != null && object.result.orderItemList.size()>0) {
                activity.orderGoodsPayDetailGoods.setOrderDetail(object.result.orderItemList.get(0));
            }
            // Each amount is the field value joined to a yuan sign, so a totalPay of 12.5 shows as
            // ￥12.5.
            activity.orderGoodsPayDetailPrice.setText("￥" + object.result.totalSellerPrice);
            activity.orderGoodsPayDetailTotalPrice.setText("￥" + object.result.totalPay);
            activity.orderGoodsPayDetailGiveVoucher.setText("￥"  + object.result.givingVouchers);
            activity.orderGoodsPayDetailNo.setText( object.result.no);
            activity.orderGoodsPayDetailCreateTime.setText(DateUtil.formatWithPattern( object.result.createTime, "yyyy/MM/dd HH:mm:ss") );
            activity.orderGoodsPayDetailPayTime.setText(DateUtil.formatWithPattern(object.result.paymentTime, "yyyy/MM/dd HH:mm:ss"));
            activity.orderGoodsPayDetailPayChannel.setText(object.result.orderPay.paymentChannel);
            activity.orderGoodsPayDetailPayAccount.setText(object.result.orderPay.account);
        }else {
            ToastUtils.showShort(activity,object.errorMsg);
        }
    }
}
