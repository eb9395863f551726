/*
 * Applies one page of shop results to ShopListActivity's adapter and pull-to-refresh list. The
 * adapter's index page decides whether a page replaces the items (index 0) or is appended, and
 * setPaging then records the server's page number and total. The list's pull mode depends on
 * whether the returned page is the last one. onError and onCompleted both take the list out of its
 * refreshing state, so the indicator stops after a request ends.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.SearchShopGroup;

class ShopListSubscriber extends LogSubscriber {
    final ShopListActivity activity;

    ShopListSubscriber(ShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleShopList((ResponseObject<SearchShopGroup>) o);
    }

    public void handleShopList(ResponseObject<SearchShopGroup> object) {
        if (object.success && object.result != null) {
            // An empty first page clears the list and keeps pull-down on.
            // Any other empty page turns pulling off in both directions.
            if (object.result.pageDto.module.size() == 0) {
                // If adapter is null, an empty page takes the else branch and disables pulling.
                if (activity.adapter != null && activity.adapter.getIndexPage() == 0) {
                    activity.adapter.setItems(object.result.pageDto.module);
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                if (activity.adapter != null) {
                    if (activity.adapter.getIndexPage() == 0) {
                        activity.adapter.setItems(object.result.pageDto.module);
                    } else {
                        activity.adapter.addItems(object.result.pageDto.module);
                    }
                    activity.adapter.setPaging(object.result.pageDto.pageNo, object.result.pageDto.totalPages);
                }
                if (activity.mShopListView != null) {
                    // RESET takes the list out of its refreshing state before the mode is changed
                    // below.
                    activity.mShopListView.setState(PullToRefreshBase.State.RESET);
                }
                // equals compares values. Example: page 3 of 3 leaves only pull-down, while page 2
                // of 3 also enables pull-up for the next page.
                if (object.result.pageDto.pageNo.equals(object.result.pageDto.totalPages)) {
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        } else if (object.code.equals("0052")) {
            ToastUtils.showShort(activity, object.code + object.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, then the list leaves its refreshing state.
        super.onError(e);
        if (activity.mShopListView != null) {
            activity.mShopListView.setState(PullToRefreshBase.State.RESET);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (activity.mShopListView != null) {
            // Ends the pull gesture once the request stream finishes.
            activity.mShopListView.onRefreshComplete();
        }
    }
}
