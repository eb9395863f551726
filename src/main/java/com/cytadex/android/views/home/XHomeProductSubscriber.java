/*
 * Handles the hot-product response for the home fragment while a progress dialog is shown. A
 * successful, non-empty list takes the fragment out of hot-shop mode, titles and shows the list
 * header, loads the products into the home adapter and ends the refresh. A failure, a null list or
 * an empty list triggers loading hot shops instead.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;
import com.cytadex.util.LogUtils;

import java.util.List;

class XHomeProductSubscriber extends ProgressSubscriber<ResponseArray<Product>> {
    final XHomeFragment fragment;

    XHomeProductSubscriber(XHomeFragment xHomeFragment, Dialog dialog) {
        super(dialog);
        this.fragment = xHomeFragment;
    }

    public void showHotProducts(ResponseArray<Product> responseArray) {
        List list = responseArray.result;
        if (responseArray.success && list != null && list.size() != 0) {
            this.fragment.isHotShopMode = false;
            LogUtils.debug("dev", "显示热卖商品");
            this.fragment.headerView.setListTitle("同城热卖");
            this.fragment.headerView.getListTitleView().setVisibility(View.VISIBLE);
            LogUtils.debug("homepage", "----当前页数---->" + responseArray.pageNo + "----总页数---->" + responseArray.totalPages + "-----数据大小---》" + list.size() + "---返回状态---》" + responseArray.success);
            if (this.fragment.homeAdapter != null) {
                // setAdapter runs after setItems, so the list is rebound to the adapter that now
                // holds these products.
                this.fragment.homeAdapter.setItems(list);
                this.fragment.homeListView.setAdapter(this.fragment.homeAdapter);
            }
            if (this.fragment.homeListView != null) {
                this.fragment.homeListView.onRefreshComplete();
                return;
            }
            return;
        }
        // No hot products: fall back to hot shops
        LogUtils.debug("dev", "显示热门店铺");
        this.fragment.loadHotShops();
    }

    @Override
    public void onNext(ResponseArray<Product> responseArray) {
        showHotProducts(responseArray);
    }
}
