/*
 * Applies one page of shop search results to the fragment's list and its pull-to-refresh view. A
 * response for page index 0 replaces the adapter's items, and a later page appends to them; the
 * adapter then records the page number and total. The refresh mode decides whether loading more
 * stays available: disabled after an empty page, pull-from-start only on the last page, and both
 * directions otherwise. onError resets the refresh state and onCompleted calls onRefreshComplete,
 * so the list leaves its refreshing state on either outcome.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.SearchShopGroup;

class ShopListSubscriber2 extends LogSubscriber {
    final ShopFragment fragment;

    ShopListSubscriber2(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each emitted value is a ResponseObject of SearchShopGroup; any other
        // type throws ClassCastException.
        handleShopPage((ResponseObject<SearchShopGroup>) o);
    }

    public void handleShopPage(ResponseObject<SearchShopGroup> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            // An empty page replaces the items only when it is the first page, so an empty later
            // page leaves loaded shops in place; paging is disabled either way.
            if (responseObject.result.pageDto.module.size() == 0) {
                if (fragment.listAdapter != null && fragment.listAdapter.getIndexPage() == 0)
                    fragment.listAdapter.setItems(responseObject.result.pageDto.module);
                fragment.mShopListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                if (fragment.listAdapter != null) {
                    if (fragment.listAdapter.getIndexPage() == 0)
                        fragment.listAdapter.setItems(responseObject.result.pageDto.module);
                    else
                        fragment.listAdapter.addItems(responseObject.result.pageDto.module);
                    fragment.listAdapter.setPaging(responseObject.result.pageDto.pageNo, responseObject.result.pageDto.totalPages);
                }
                if (fragment.mShopListView != null) {
                    fragment.mShopListView.setState(PullToRefreshBase.State.RESET);
                }
                // pageNo and totalPages are compared with equals. Page 3 of 3 leaves only
                // pull-to-refresh, while page 2 of 3 keeps loading more enabled.
                if (responseObject.result.pageDto.pageNo.equals(responseObject.result.pageDto.totalPages)) {
                    //隐藏自动加载更多组件
                    fragment.mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    fragment.mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (fragment.mShopListView != null) {
            fragment.mShopListView.setState(PullToRefreshBase.State.RESET);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        if (fragment.mShopListView != null) {
            fragment.mShopListView.onRefreshComplete();
        }
    }
}
