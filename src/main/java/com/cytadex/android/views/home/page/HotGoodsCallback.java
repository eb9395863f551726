/*
 * Subscriber for the hot-products request that decides which list the home page shows. An
 * unsuccessful, null or empty result hands over to the fragment's shop list; otherwise it leaves
 * shop mode, titles and shows the header, fills the product adapter and ends the pull-to-refresh.
 */
package com.cytadex.android.views.home.page;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;
import com.cytadex.util.LogUtils;

import java.util.List;

class HotGoodsCallback extends ProgressSubscriber {
    final MallHomePageFragment fragment;

    HotGoodsCallback(MallHomePageFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        // The cast is unchecked, so the request must emit a ResponseArray of products.
        showHotGoods((ResponseArray<Product>) t);
    }

    public void showHotGoods(ResponseArray<Product> res) {
        final List<Product> goods = res.result;
        if (!res.success || goods == null || goods.size() == 0) {
            LogUtils.debug("dev", "显示热门店铺");
            // This branch does not end the refresh indicator itself.
            fragment.switchToShops();
        } else {
            fragment.isShopMode = false;
            LogUtils.debug("dev", "显示热卖商品");
            fragment.homeHeaderView.setListTitle("同城热卖");
            fragment.homeHeaderView.setVisibility(View.VISIBLE);
            LogUtils.debug("homepage", "----当前页数---->" + res.pageNo + "----总页数---->" + res.totalPages + "-----数据大小---》" + goods.size() + "---返回状态---》" + res.success);
            if (fragment.homeFragmentAdapter != null) {
                fragment.homeFragmentAdapter.setProducts(goods);
                // The adapter is set on the list again after its data is replaced.
                fragment.homeListView.setAdapter(fragment.homeFragmentAdapter);
            }
            if (fragment.homeListView != null) {
                fragment.homeListView.onRefreshComplete();
            }
        }
    }
}
