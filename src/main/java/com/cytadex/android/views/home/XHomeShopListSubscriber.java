/*
 * Subscriber for XHomeFragment's shop list. When the response succeeds with results and the
 * adapter exists, page 0 replaces the items and later pages append them. It then records paging,
 * toggles the jump-to-top image by page, resets the list state and chooses the pull mode by list
 * size. Completion ends the refresh animation and errors reset the list state, each after the base
 * class runs.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.Shop;

import java.util.List;

class XHomeShopListSubscriber extends ProgressSubscriber {

    private final XHomeFragment fragment;

    XHomeShopListSubscriber(XHomeFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        // The response must be a ResponseArray of shops; any other type fails the cast.
        handleShops((ResponseArray<Shop>) response);
    }

    public void handleShops(ResponseArray<Shop> response) {
        // All updates, the image visibility included, are skipped when the adapter is missing.
        if (response.success && (response.result != null) && fragment.shopListAdapter != null) {
            if (fragment.shopListAdapter.getIndexPage() == 0) {
                fragment.shopListAdapter.setItems(response.result);
            } else {
                fragment.shopListAdapter.addItems(response.result);
            }

            fragment.shopListAdapter.setPaging(response.pageNo, response.totalPages);

            // Example: pageNo 2 shows the image and pageNo 1 hides it; pageNo is unboxed here.
            if (response.pageNo > 1) {
                fragment.imageView.setVisibility(View.VISIBLE);
            } else {
                fragment.imageView.setVisibility(View.GONE);
            }
            if (fragment.homeListView != null) {
                fragment.homeListView.setState(PullToRefreshBase.State.RESET);
            }
            List<Shop> shopList = fragment.shopListAdapter.getItems();
            // Between 1 and 30 loaded shops keeps pull-up loading enabled with BOTH. Any other
            // count allows pull-down refresh only.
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
