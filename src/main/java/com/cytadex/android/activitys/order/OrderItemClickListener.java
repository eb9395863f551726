/*
 * Opens the page for one order item when its goods view is tapped, choosing the target screen from
 * the item's fields.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.domain.order.OrderDetail;

class OrderItemClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final OrderDetail detail;

    OrderItemClickListener(OrderDetailActivity activity, OrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // An item whose envId is neither null nor 0 opens RedPackageInfoAct with its activity id,
        // as an int, and its envId. That intent also gets FLAG_ACTIVITY_NEW_TASK.
        if(detail.envId!=null && detail.envId!=0) {
            Intent intent = new Intent( activity, RedPackageInfoAct.class);
            intent.putExtra("ACTIVITY_ID", detail.activityId.intValue());
            intent.putExtra("ENV_ID", detail.envId);
            // start your next activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }else {
            // Otherwise unitVouchers picks the goods screen: above 0 opens ShopHotGoodActivity,
            // and 0 or less opens ShopOrdinaryGoodActivity. For example, envId 0 and unitVouchers
            // 5 go to the hot goods page.
            if (detail.unitVouchers > 0) {
                Intent intent = new Intent(activity, ShopHotGoodActivity.class);
                // The two goods screens are given the product id under different extra keys,
                // GOODS_ID_EXTRA here and goodsId below.
                intent.putExtra("GOODS_ID_EXTRA", detail.productId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ShopOrdinaryGoodActivity.class);
                intent.putExtra("goodsId", detail.productId);
                activity.startActivity(intent);
            }
        }
    }
}
