/*
 * Handles a lottery lookup for a clicked order line and decides which screen opens next. A
 * successful response whose result has type 11 starts a goods screen for the line's product. The
 * screen depends on the order's cityFlag. Any other successful result goes to the adapter's
 * order-detail page. Failed or empty responses do nothing.
 */
package com.cytadex.android.adapter.order;

import android.content.Intent;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;

/**
 * The adapter, order and line item are captured when the request is made and read when the
 * response arrives.
 */
class LotteryResponseSubscriber extends LogSubscriber {

    final OrderListAdapter adapter;
    final Order order;
    final OrderDetail detail;
    LotteryResponseSubscriber(OrderListAdapter adapter, Order order, OrderDetail detail) {
        this.adapter = adapter;
        this.order = order;
        this.detail = detail;
    }

    @Override
    public void onNext(Object response) {
        // The cast is unchecked, so a response of any other type fails with ClassCastException.
        handleLotteryResponse((ResponseObject<Lottery>)response);
    }

    public void handleLotteryResponse(ResponseObject<Lottery> response)
    {
        // An unsuccessful response is dropped with no navigation and no message.
        if(response.success)
        {
            if(response.result == null)
            {
                return;
            }

            // Only type 11 takes this branch. Both sub-branches return, so the detail page below
            // is reached for every other type.
            if(11 == response.result.type)
            {
                // A cityFlag of 0 opens MallGoodDetailActivity. Any other value opens
                // ShopHotGoodActivity. Both get the same product id and district 1 extras.
                if(order.cityFlag == 0)
                {
                    Intent intent = new Intent(adapter.context, MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", detail.productId);
                    // NEW_TASK lets startActivity run from the adapter's context even when that
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("district", 1);
                    adapter.context.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(adapter.context, ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", detail.productId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("district", 1);
                    adapter.context.startActivity(intent);
                }
                return;
            }

            // The order line and the order are handed back to the adapter, which decides how the
            // detail page opens.
            adapter.openOrderDetailPage(detail,order);
        }
    }
}
