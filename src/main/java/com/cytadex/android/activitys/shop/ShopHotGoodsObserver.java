/*
 * Handles the paged hot-goods response for ShopActivity. It stores the list, gives the full list
 * to the footer and loads at most the first two items into goodsAdapter. The header's hot title is
 * shown for a non-empty list and hidden for an empty one. A failed response shows the server's
 * error text.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.goods.Product;

/*package*/ class ShopHotGoodsObserver extends LogSubscriber {
    private final ShopActivity activity;

    ShopHotGoodsObserver(ShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        handleHotGoods((ResponsePaging<Product>) t);
    }

    public void handleHotGoods(ResponsePaging<Product> s) {
        if (s.success && s.result != null) {

            activity.hotGoods = s.result;
            activity.footerView.setHotgoodList(activity.hotGoods);
            if (activity.hotGoods.size() > 0) {

                // headerView may be null, and the title update is skipped in that case.
                if (activity.headerView != null) {
                    activity.headerView.showHotTitle();
                }
                if (activity.hotGoods.size() > 2) {
                    // subList is backed by hotGoods, so for five products the adapter gets items 0
                    // and 1.
                    activity.goodsAdapter.setItems(activity.hotGoods.subList(0, 2));
                } else
                    activity.goodsAdapter.setItems(activity.hotGoods);
            } else {
                if (activity.headerView != null) {
                    activity.headerView.hideHotTitle();
                }
            }
        } else {
            com.cytadex.android.widget.toast.ToastUtils.showShort(activity, s.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
