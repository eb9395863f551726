/*
 * Appends recommended products after the collected goods. A successful reply with at least one
 * product adds a GuessYouLikeItem row and then the products. On success, failure or error alike,
 * it stops the refresh, sets loadingMore and turns off load-more on the pull-to-refresh layout, so
 * the layout no longer offers load-more after this list.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.adapter.user.CollectGoodItemAdapter;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.util.LogUtils;

class HotGoodsObserver extends LogSubscriber<ResponsePaging<MallProduct>> {
    final MyCollectGoodFragment fragment;

    HotGoodsObserver(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponsePaging<MallProduct> productResponse) {
        handleHotGoodsResult(productResponse);
    }

    public void handleHotGoodsResult(ResponsePaging<MallProduct> productResponse) {
        if (productResponse.success) {
            if (productResponse.result.size() > 0) {
                LogUtils.error("MyCollectGoodFragment", "queryHotGoods加载成功");
                // The header row is added before the products so that it sits above them.
                fragment.adapter.addItem(new CollectGoodItemAdapter.GuessYouLikeItem());
                fragment.adapter.appendItems(productResponse.result);
            } else {
                LogUtils.error("MyCollectGoodFragment", "queryHotGoods加载失败");
            }
        }
        fragment.stopRefresh();
        fragment.loadingMore = true;
        //设置不可用
        fragment.mPullToRefreshLayout.setLoadMoreEnable(false);
    }


    @Override
    public void onError(Throwable e) {
        LogUtils.error("MyCollectGoodFragment", "queryHotGoods onError--->" + e.toString());
        fragment.stopRefresh();
        fragment.loadingMore = true;
        //设置不可用
        fragment.mPullToRefreshLayout.setLoadMoreEnable(false);
    }
}
