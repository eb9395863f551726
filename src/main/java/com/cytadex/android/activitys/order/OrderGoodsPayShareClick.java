/*
 * Builds a share payload from the activity's stored order and opens a share dialog when tapped,
 * using the shop name as the title and the first item's name and image.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.OrderDetail;

class OrderGoodsPayShareClick implements View.OnClickListener {
    final OrderGoodsPayDetailActivity activity;
    OrderGoodsPayShareClick(OrderGoodsPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The order must already be stored on the activity; only the item list is checked here,
        // and an empty list shows a short toast instead of sharing.
        if (activity.order.orderItemList!=null && !activity.order.orderItemList.isEmpty() ) {
            OrderDetail orderDetail = activity.order.orderItemList.get(0);
            Share share = new Share();
            share.title = activity.order.orderShop.name;
            share.text = orderDetail.productName;
            share.imageurl = orderDetail.productImgUrl;
            // The dialog is kept on the activity and replaced by a new one on each tap.
            activity.shareDialog = new ShareDialog(activity, share, null, null);
            activity.shareDialog.show();
        }else {
            ToastUtils.showShort(activity,"商品缺失");
        }
    }
}
