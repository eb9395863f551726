/*
 * Loads an after-sales record into the return-goods status screen while a progress dialog is
 * shown. onNext casts the response and passes it to bindAfterSales, which writes the product
 * image, name, price, voucher text, quantity and spec. It also stores the delivery mode and
 * after-sales id on the activity, then lets showRefundStatus draw the status-dependent part. A
 * failed or empty response only shows a toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.utils.ImageUrlUtils;

/**
 * 加载商品信息和申请订单信息
 */
class ReturnGoodStatusLoader extends ProgressSubscriber {
    final ReturnGoodStatusActivity activity;

    ReturnGoodStatusLoader(ReturnGoodStatusActivity activity,Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object r) {
        // The cast expects ResponseObject<AfterSales>; any other emitted type throws
        // ClassCastException.
        bindAfterSales((ResponseObject<AfterSales>) r);
    }

    //加载退款商品信息和时间轴信息
    public void bindAfterSales(ResponseObject<AfterSales> response) {
        // A null result is handled like a failure, so every r.result access below can assume a
        // record.
        if (!response.success || response.result == null) {
            ToastUtils.showShort(activity, response.errorMsg);
            return;
        }
        // The record's resource is stored as the activity's delivery mode for later use.
        activity.deliveryMode=response.result.resource;//出货方式
        //加载商品显示
        if (!TextUtils.isEmpty(response.result.productImgUrl)) {
            Glide.with(activity).load(ImageUrlUtils.getSizedUrl(response.result.productImgUrl, 160, 160)).dontAnimate()
                    .placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg)
                    .into(activity.returnGoodStatusGoodImg);
        } else {
            // With no URL, the placeholder drawable is loaded directly, so the view does not keep
            // an older image.
            Glide.with(activity).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(activity.returnGoodStatusGoodImg);
        }
        activity.returnGoodStatusGoodName.setText(response.result.productName);
        activity.returnGoodStatusGoodPrice.setVisibility(View.VISIBLE);
        // The shown price is the unit pay price plus the whole-number part of the vouchers; for
        // example, 59.9 plus 10 vouchers shows 69.9.
        activity.returnGoodStatusGoodPrice.setPrice(response.result.unitPayPrice.doubleValue() + response.result.totalVouchers.intValue());
        activity.returnGoodStatusGoodVours.setText("可抵用" + response.result.totalVouchers + "优券");
        activity.returnGoodStatusGoodNum.setText("x" + response.result.count);
        if (response.result.productSpecFeachure != null){
                // Commas and double quotes become spaces, so a,b is shown as a b.
                activity.returnGoodStatusNorms.setText(response.result.productSpecFeachure.replace(",", " ").replace("\"", " "));
        }

        // The id is stored before showRefundStatus runs.
        activity.afterSalesId=response.result.id;
        Log.e("id",""+activity.afterSalesId);
        activity.showRefundStatus(response);
    }

}
