/*
 * Handles the reply to a cancel started by CollectGoodItemCancelClickListener in a list that mixes
 * collected goods and MallProduct entries. On success it removes the row at the listener's
 * position and unmarks the matching product. It then closes that row's swipe menu and redraws the
 * list; on failure it only shows the server's errorMsg.
 */
package com.cytadex.android.adapter.user;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.domain.mall.MallProduct;

class CancelCollectItemCallback extends LogSubscriber {
    final CollectGoodItemCancelClickListener parent;

    CancelCollectItemCallback(CollectGoodItemCancelClickListener parent) {
        this.parent = parent;
    }

    public void onNext(Object response) {
        onCancelCollectResponse((Response) response);
    }

    public void onCancelCollectResponse(Response response) {
        if (response.success) {
            ToastUtils.showShort(UDuiApp.getInstance(), "取消收藏");
            this.parent.adapter.items.remove(this.parent.position);
            // Clear the collected flag on the matching recommended product
            for (Object item : this.parent.adapter.items) {
                // Only the first MallProduct whose id equals the good's productId is reset,
                // because of the break; if no product matches, nothing else changes.
                if ((item instanceof MallProduct) && ((MallProduct) item).id.equals(this.parent.good.productId)) {
                    ((MallProduct) item).isCollected = Integer.valueOf(0);
                    break;
                }
            }
            this.parent.holder.swipeMenuLayout.closeMenu();
            this.parent.adapter.notifyDataSetChanged();
            return;
        }
        // The failure path leaves the list and the swipe menu as they were.
        ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
    }
}
