/*
 * Subscriber for a page of shops: it fills or extends the shop adapter, records paging, resets the
 * list's pull state and chooses whether pull-up loading stays enabled. Completion ends the
 * pull-to-refresh through onRefreshComplete, and an error returns the list to the RESET state.
 */
package com.cytadex.android.views.home.page;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.Shop;

import java.util.List;

class ShopListCallback extends ProgressSubscriber {
    final MallHomePageFragment fragment;

    ShopListCallback(MallHomePageFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        showShops((ResponseArray<Shop>) t);
    }

    public void showShops(ResponseArray<Shop> res) {
        if (res.success && res.result != null) {
            // The jump-to-top button appears only past the first page: pageNo 2 shows it, while 1
            // or null hides it.
            fragment.btnTopImg.setVisibility(res.pageNo != null && res.pageNo > 1 ? View.VISIBLE : View.GONE);
            if (fragment.shopListAdapter != null) {
                // Index page 0 means a fresh load, so the items replace the list; any later page
                // is appended.
                if (fragment.shopListAdapter.getIndexPage() == 0) {
                    fragment.shopListAdapter.setItems(res.result);
                } else {
                    fragment.shopListAdapter.addItems(res.result);
                }
                fragment.shopListAdapter.setPaging(res.pageNo, res.totalPages);
                if (fragment.homeListView != null) {
                    fragment.homeListView.setState(PullToRefreshBase.State.RESET);
                }
                //判断上拉是否可用
                List<Shop> shops = fragment.shopListAdapter.getItems();
                // Pull-up stays enabled while the adapter holds 1 to 30 shops, so 20 gives BOTH,
                // while 0 or 31 leaves only pull-down.
                if (shops != null && shops.size() <= 30 && shops.size() > 0) {
                    fragment.homeListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    fragment.homeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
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
