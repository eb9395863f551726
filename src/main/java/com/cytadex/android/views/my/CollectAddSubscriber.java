/*
 * Handles the reply to marking a mall product as collected. On failure it toasts the server error.
 * On success it flags the product, refreshes its row and inserts a matching CollectGood at the top
 * of the collected list. The product and its adapter position are captured when the subscriber is
 * built, so the refreshed row is the one the request came from.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.my.CollectGood;

/**
 * 商品收藏
 */
class CollectAddSubscriber extends LogSubscriber {
    final MyCollectGoodFragment fragment;
    final MallProduct product;
    final int position;

    CollectAddSubscriber(MyCollectGoodFragment fragment, MallProduct product, int position) {
        this.fragment = fragment;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onNext(Object ro) {
        handleCollectAdd((Response) ro);
    }

    public void handleCollectAdd(final Response response) {
        if (!response.success) {
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        } else {
            ToastUtils.showShort(fragment.getContext(), "收藏成功");

            // 1 marks the product as collected; CollectRemoveSubscriber sets it back to 0.
            product.isCollected = 1;
            fragment.adapter.notifyItemChanged(position);
            //将收藏产品插入到Adapter第一个位置
            CollectGood collectGood = new CollectGood();
            // Fields are copied one by one from MallProduct, with prodName, prodImg and soldCount
            // mapped onto productName, productImg and soldNum.
            collectGood.productId = product.id;
            collectGood.productName = product.prodName;
            collectGood.productImg = product.prodImg;
            collectGood.shopName = product.shopName;
            collectGood.productType = product.productType;
            collectGood.origPrice = product.origPrice;
            collectGood.sellPrice = product.sellPrice;
            collectGood.soldNum = product.soldCount;
            fragment.adapter.insertItem(0,collectGood);
        }
    }
}
