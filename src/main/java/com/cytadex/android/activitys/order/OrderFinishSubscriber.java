/*
 * Fills the finished-order screen from a single-order response: the first item's goods view, order
 * number, formatted times, payment channel and account, pickup use time, price lines and any gift
 * voucher. The dialog goes to ProgressSubscriber, and the activity's view fields must already be
 * bound when a response arrives.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.Order;
import com.cytadex.utils.DateUtil;

class OrderFinishSubscriber extends ProgressSubscriber{
    final OrderFinishActivity activity;

    OrderFinishSubscriber(OrderFinishActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleOrderDetail((ResponseObject<Order>) o);
    }

    public void handleOrderDetail(ResponseObject<Order> object) {
        // Session expiry is checked before the success test, so it runs for failed responses too.
        activity.checkSessionIDExpire(object);
        if (!object.success) {
            ToastUtils.showShort(activity,object.errorMsg);
        } else {
            // Only the first order item is shown; an empty or missing list leaves the goods view
            // as it was.
            if (object.result.orderItemList!=null && object.result.orderItemList.size()>0) {
                activity.mGoodsItemView.setOrderDetail(object.result.orderItemList.get(0));
            }
            activity.orderFinishNo.setText(object.result.no);
            activity.orderFinishCreateTime.setText(DateUtil.formatWithPattern(object.result.createTime, "yyyy/MM/dd HH:mm:ss"));
            activity.orderFinishPayTime.setText(DateUtil.formatWithPattern(object.result.paymentTime, "yyyy/MM/dd HH:mm:ss"));
            activity.orderFinishChannel.setText(object.result.orderPay.paymentChannel);
            activity.orderFinishAccount.setText(object.result.orderPay.account);
            // The use-time row appears only when pickup data exists and is marked as used; in
            // every other case it is hidden.
            if (object.result.userOrderPickupGoods!=null
                    &&object.result.userOrderPickupGoods.isUse) {
                activity.orderFinishUserTimeLayout.setVisibility(View.VISIBLE);
                activity.orderFinishUseTime.setText(DateUtil.formatWithPattern(object.result.userOrderPickupGoods.useTime, "yyyy/MM/dd HH:mm:ss"));
            }else {
                activity.orderFinishUserTimeLayout.setVisibility(View.GONE);
            }
            // Each price is the raw field value joined to a yuan sign, and the discount line adds
            // a leading minus, so a totalDisFee of 5 shows as -￥5.
            activity.orderFinishTotalPrice.setText("￥"+object.result.totalSellerPrice);
            activity.orderFinishAct.setText("-￥"+object.result.totalDisFee);
            activity.orderFinishPrice.setText("￥"+object.result.totalPay);
            // A non-null gift voucher shows both the voucher row and the change-button row, with
            // the voucher's toString() as its text; otherwise both rows are hidden.
            if (object.result.givingVouchers!=null) {
                activity.orderFinishBtnChangeLayout.setVisibility(View.VISIBLE);
                activity.orderFinishGiveVoucherLayout.setVisibility(View.VISIBLE);
                activity.orderFinishGiveVoucher.setText(object.result.givingVouchers.toString());
            }else {
                activity.orderFinishGiveVoucherLayout.setVisibility(View.GONE);
                activity.orderFinishBtnChangeLayout.setVisibility(View.GONE);
            }
        }
    }
}
