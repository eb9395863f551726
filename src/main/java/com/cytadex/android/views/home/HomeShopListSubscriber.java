/*
 * Subscriber for HomeFragment's shop list request. On a successful response with results, it
 * replaces the adapter items when the adapter is on page 0 and appends them otherwise. It then
 * records paging, resets the list's refresh state and picks the pull mode. Completion ends the
 * list's refresh animation and errors reset its state, each after the progress-dialog base class
 * runs.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.Shop;

import java.util.List;

class HomeShopListSubscriber extends ProgressSubscriber {

    private final HomeFragment fragment;

    HomeShopListSubscriber(HomeFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        // The response must be a ResponseArray of shops; any other type fails the cast.
        handleShops((ResponseArray<Shop>) response);
    }

    public void handleShops(ResponseArray<Shop> response) {
        if (response.success && (response.result != null)) {
            // The top button shows from page 2 onward; a null page number hides it. This happens
            // even when no adapter is present.
            fragment.btnTopImg.setVisibility(( response.pageNo != null && response.pageNo > 1) ? View.VISIBLE : View.GONE);
            if(fragment.shopAdapter == null) {
                return;
            }

            if (fragment.shopAdapter.getIndexPage() == 0) {
                fragment.shopAdapter.setItems(response.result);
            } else {
                fragment.shopAdapter.addItems(response.result);
            }

            fragment.shopAdapter.setPaging(response.pageNo, response.totalPages);

            if (fragment.homeListView != null) {
                fragment.homeListView.setState(PullToRefreshBase.State.RESET);
            }
            List<Shop> shopList = fragment.shopAdapter.getItems();
            // Pull-up loading stays enabled only while 1 to 30 shops are loaded. Example: 25 shops
            // gives BOTH, while 31 shops, or an empty list, gives PULL_FROM_START.
            if (null != shopList && shopList.size() <= 30 && shopList.size() > 0) {
                fragment.homeListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                fragment.homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (fragment.homeListView != null) {
            fragment.homeListView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (fragment.homeListView != null) {
            fragment.homeListView.setState(PullToRefreshBase.State.RESET);
        }
    }
}
