/*
 * Subscriber for HomeFragment's hot-products request. A successful, non-empty result switches the
 * fragment to product mode, titles and shows the hot-goods header, fills the product adapter and
 * ends the list refresh. A failed response, a null list or an empty list falls back to loading the
 * shop list instead.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;
import com.cytadex.util.LogUtils;

import java.util.List;

class HotProductSubscriber extends ProgressSubscriber {

    private final HomeFragment fragment;

    HotProductSubscriber(HomeFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        showHotProducts((ResponseArray<Product>) response);
    }

    public void showHotProducts(ResponseArray<Product> response) {
        List<Product> hotProducts = response.result;
        if (response.success && hotProducts != null && hotProducts.size() != 0) {
            // Clearing this flag makes HomeItemClickListener read clicks from the product adapter.
            fragment.showingShops = false;
            LogUtils.debug("dev", "显示热卖商品");
            fragment.headerView.setListTitle("同城热卖");
            fragment.headerView.getHotGoodsView().setVisibility(View.VISIBLE);
            LogUtils.debug("homepage","----当前页数---->" + response.pageNo +"----总页数---->" + response.totalPages + "-----数据大小---》" + hotProducts.size() +"---返回状态---》"+response.success);

            if (fragment.fragmentAdapter != null) {
                fragment.fragmentAdapter.setItems(hotProducts);
                // Reattaching the product adapter makes the list show products whatever adapter
                // was set before.
                fragment.homeListView.setAdapter(fragment.fragmentAdapter);
            }

            if (fragment.homeListView != null) {
                fragment.homeListView.onRefreshComplete();
            }

        } else {
            // 无热卖商品的时候，显示热门店铺
            LogUtils.debug("dev", "显示热门店铺");
            fragment.loadShopList();
        }
    }
}
