/*
 * Takes a banner response and fills or hides the activity grid on HomeHeaderView. Each non-empty
 * banner in the result gets a fresh HomeActAdapter, while a null or empty banner hides the grid.
 * With several banners, the last one processed decides visibility and the most recent non-empty
 * one supplies the items. An unsuccessful response or a null result changes nothing.
 */
package com.cytadex.android.views.home;

import android.view.View;

import com.cytadex.android.adapter.act.HomeActAdapter;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.banner.OrderListBanner;
import com.cytadex.util.LogUtils;

import java.util.List;

class HomeBannerSubscriber extends LogSubscriber {
    final HomeHeaderView homeHeaderView;

    HomeBannerSubscriber(HomeHeaderView homeHeaderView) {
        this.homeHeaderView = homeHeaderView;
    }

    @Override
    public void onNext(Object response) {
        // The raw response is cast unchecked, so a response of any other type throws
        // ClassCastException here.
        showBanners((ResponseArray) response);
    }

    public void showBanners(ResponseArray<OrderListBanner> responseArray) {
        if (responseArray.success && responseArray.result != null) {
            List list = responseArray.result;
            LogUtils.debug("ken222222", "resulta集合大小==" + list.size());
            // An empty result hides the grid.
            if (list == null || list.size() <= 0) {
                // When the grid is not bound, nothing is shown or hidden.
                if (this.homeHeaderView.mGridView != null) {
                    this.homeHeaderView.mGridView.setVisibility(View.GONE);
                }
                return;
            }
            if (this.homeHeaderView.mGridView != null) {
                int size = list.size();
                int i = 0;
                while (i < size) {
                    OrderListBanner orderListBanner = (OrderListBanner) list.get(i);
                    // Each banner overrides the visibility set by the one before it. For example,
                    // a result of [A with 3 items, B empty] ends with the grid GONE while A's
                    // adapter stays attached.
                    if (orderListBanner == null || orderListBanner.list == null || orderListBanner.list.size() <= 0) {
                        this.homeHeaderView.mGridView.setVisibility(View.GONE);
                    } else {
                        LogUtils.debug("ken222222", "listBanner.list集合大小==" + orderListBanner.list.size());
                        this.homeHeaderView.mGridView.setVisibility(View.VISIBLE);
                        // A new adapter is created for each non-empty banner and stored on the
                        // view before its items are set, which replaces any earlier adapter.
                        this.homeHeaderView.actAdapter = new HomeActAdapter(this.homeHeaderView.getContext());
                        this.homeHeaderView.mGridView.setAdapter(this.homeHeaderView.actAdapter);
                        this.homeHeaderView.actAdapter.setItems(orderListBanner.list);
                    }
                    i++;
                }
            }
        }
    }
}
