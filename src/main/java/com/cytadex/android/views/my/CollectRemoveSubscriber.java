/*
 * Handles the reply to removing a product from the collection. On failure it toasts the server
 * error. On success it clears the product's collected flag, refreshes its row and removes the
 * matching entry from the adapter by product id.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.domain.mall.MallProduct;

/**
 * 移除收藏
 */
class CollectRemoveSubscriber extends LogSubscriber {
    final MyCollectGoodFragment fragment;
    final MallProduct product;
    final int position;

    CollectRemoveSubscriber(MyCollectGoodFragment fragment, MallProduct product, int position) {
        this.fragment = fragment;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onNext(Object ro) {
        handleCollectRemove((Response) ro);
    }

    public void handleCollectRemove(final Response response) {
        if (!response.success) {
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        } else {
            ToastUtils.showShort(fragment.getContext(), "取消收藏");

            // 0 marks the product as not collected, the counterpart of the 1 set by
            // CollectAddSubscriber.
            product.isCollected = 0;
            fragment.adapter.notifyItemChanged(position);
            //将移除收藏的产品从Adapter中移除
            fragment.adapter.removeCollectGood(product.id);
        }
    }
}
