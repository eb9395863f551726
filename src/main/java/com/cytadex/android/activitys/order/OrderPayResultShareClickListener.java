/*
 * Builds a share payload from the order's shop and its first item and opens a share dialog. Any
 * missing piece stops the process with a toast instead.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.OrderDetail;

class OrderPayResultShareClickListener implements View.OnClickListener {
    final OrderPayResultActivity activity;

    OrderPayResultShareClickListener(OrderPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null list and an empty list both end here, before get(0) could fail.
        if (activity.order.orderItemList == null || activity.order.orderItemList.isEmpty()) {
            ToastUtils.showShort(activity, "商品缺失");
            return;
        }
        OrderDetail detail = activity.order.orderItemList.get(0);
        // The checks run in order, and only the first one that fails shows its message.
        if (detail == null) {
            ToastUtils.showShort(activity, "商品不能为空");
        } else if (activity.order.orderShop.name == null) {
            ToastUtils.showShort(activity, "订单店铺名称不能为空");
        } else if (detail.productName == null) {
            ToastUtils.showShort(activity, "产品名称不能为空");
        } else {
            // The URL joins the product id and the current area id; for example, productId 12 and
            // areaId 3 give "...?sId=12&areaId=3". A null area id is written as the text "null".
            Long areaId = CurrentLocation.getInstance().getAreaId();
            Share share = new Share();
            share.title = activity.order.orderShop.name;
            share.text = detail.productName;
            share.url = "http://wx.store.example/app/shop.html?sId=" + detail.productId + "&areaId=" + areaId;
            share.imageurl = detail.productImgUrl;
            // Kept on the activity, replacing any earlier dialog reference held there.
            activity.shareDialog = new ShareDialog(activity, share, null, null);
            activity.shareDialog.show();
        }
    }
}
