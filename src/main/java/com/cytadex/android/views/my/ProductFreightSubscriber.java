/*
 * Applies a freight reply to the confirmation screen. It picks the freight for the red-package
 * product's shop, shows that fee or a free-shipping label, and adds the fee to the activity price
 * in both total views. freightFee lives on the activity, so a reply with no matching shop keeps
 * whatever fee it held before.
 */
package com.cytadex.android.views.my;

import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.order.ProductFreightResult;

class ProductFreightSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;

    ProductFreightSubscriber(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseArray<ProductFreightResult> proFreight = (ResponseArray) result;
        applyFreight(proFreight);
    }

    public void applyFreight(final ResponseArray<ProductFreightResult> freight) {

        // A failed reply does not stop here. After the toast, any result list and the price views
        // are still processed.
        if (!freight.success) {
            ToastUtils.showShort(activity, freight.errorMsg);
        }
        if (freight.result != null) {
            for (ProductFreightResult productFreightResult : freight.result) {
                // Every entry whose shopId equals the product's shop and that carries a freight
                // overwrites freightFee, so with several matches the last one wins.
                if (productFreightResult.getShopId() == activity.redPackageInfo.product.shopId.intValue() && productFreightResult.getFreight() != null) {
                    activity.freightFee = productFreightResult.getFreight();
                }
            }
        }

        // freightFee is read without a null check, so it must already be non-null when this runs.
        if (activity.freightFee.doubleValue() > 0) {
            // BigDecimal.setScale(2) with no rounding mode throws ArithmeticException if the fee
            // has more than two decimals. For example, 8.5 is shown as ¥8.50.
            activity.textFreight.setText("¥" + activity.freightFee.setScale(2));
        } else {
            activity.textFreight.setText("免运费");

        }
        //更新商品运费价格
        if (activity.redPackageInfo.activityDetailInfo.price != null) {
            // For example, a price of 39.90 and a freight of 8.5 put 48.40 in the total-price
            // view.
            activity.textTotalPrice.setPrice(activity.redPackageInfo.activityDetailInfo.price.add(activity.freightFee).setScale(2));
        }
        if (activity.redPackageInfo.activityDetailInfo.price != null) {
            // The bottom bar shows the same sum followed by the activity's voucher count and a
            // coupon label.
            activity.textBottomTotalPay.setText("¥ " + activity.redPackageInfo.activityDetailInfo.price.add(activity.freightFee).setScale(2) + " + " + activity.redPackageInfo.activityDetailInfo.vouchers + "优券");
        }
        Log.e("orderFreiht", activity.freightFee.toString());
    }

}
