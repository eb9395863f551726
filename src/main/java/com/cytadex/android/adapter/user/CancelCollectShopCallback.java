/*
 * Handles the reply to a shop cancel started by CollectShopCancelClickListener. On success it
 * shows a toast, takes the listener's shop out of the adapter's items, redraws and closes the
 * row's swipe menu. On failure it shows the server's errorMsg.
 */
package com.cytadex.android.adapter.user;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.ShopCollec;

class CancelCollectShopCallback extends LogSubscriber {
    final CollectShopCancelClickListener parent;

    CancelCollectShopCallback(CollectShopCancelClickListener parent) {
        this.parent = parent;
    }

    public void onNext(Object response) {
        // The cast assumes the request emits a ResponseObject; any other type throws
        // ClassCastException here.
        onCancelCollectResponse((ResponseObject) response);
    }

    public void onCancelCollectResponse(ResponseObject<ShopCollec> response) {
        if (response.success) {
            ToastUtils.showShort(UDuiApp.getInstance(), "取消收藏");
            // Removes by object: the row's shop, rather than a position.
            this.parent.adapter.items.remove(this.parent.shop);
            this.parent.adapter.notifyDataSetChanged();
            // The menu is closed after the redraw through the SwipeMenuLayout held by the
            // listener.
            this.parent.layout.closeMenu();
            return;
        }
        ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
    }
}
