/*
 * Handles the add-to-cart response for MallGoodsTopFragment. A failed response toasts the server's
 * errorMsg and stops there. A success asks the fragment's refreshListener to refresh, if one is
 * set, and then toasts a fixed confirmation text.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartCallback extends LogSubscriber {
    private final MallGoodsTopFragment fragment;

    AddToCartCallback(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        // The cast assumes the request emits a Response; any other type throws ClassCastException
        // here.
        Response response = (Response) data;
        handleAddToCart(response);
    }

    public void handleAddToCart(Response response) {
        if (!response.success) {
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
            return;
        }
        if (fragment.refreshListener != null) {
            fragment.refreshListener.refresh();
        }
        ToastUtils.showShort(fragment.getContext(), "成功加入购物车");
    }
}
