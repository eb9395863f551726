/*
 * Handles one page of orders for MineOrderSubFragment, writing straight into the fragment's
 * adapter, list view, refresh layout and empty view. The refresh indicators are stopped in every
 * outcome. After a successful page or an error, either the list or the empty view is shown,
 * depending on whether the adapter holds any items.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.order.Order;

class MinePagingSubscriber extends LogSubscriber {
    final MineOrderSubFragment fragment;

    MinePagingSubscriber(MineOrderSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        // The cast is unchecked, so a payload of another type fails here with a
        // ClassCastException.
        handleOrderPage((ResponsePaging<Order>) object);
    }

    public void handleOrderPage(ResponsePaging<Order> response) {
        // Done first so the indicators stop whatever the response holds.
        fragment.finishRefresh();
        if (response.success && response.result != null) {
            if (!response.hasNext) {
                // Load-more stays off until the fragment's tryLoadData turns it on again.
                fragment.mPullToRefreshLayout.setLoadMoreEnable(false);
            }
            // Paging is stored before hasMoreItems is read, so the list view gets the state after
            // this page.
            fragment.orderListAdapter.setPaging(response.pageNo, response.totalPages);
            fragment.mListView.onFinishLoading(fragment.orderListAdapter.hasMoreItems(), response.result);
            // The count is read after onFinishLoading has been handed the page.
            if (fragment.orderListAdapter.getCount() > 0) {
                fragment.mPullToRefreshLayout.setVisibility(View.VISIBLE);
                fragment.myorderempty.setVisibility(View.GONE);
            } else {
                fragment.mPullToRefreshLayout.setVisibility(View.GONE);
                fragment.myorderempty.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when success is false or result is null; the list and empty view keep their
            // current visibility.
            ToastUtils.showShort(fragment.getActivity(), response.errorMsg);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A null throwable skips the toast but still updates the views.
        if (e != null)
            ToastUtils.showShort(fragment.getActivity(), e.getMessage());
        if (fragment.orderListAdapter.getCount() > 0) {
            fragment.mPullToRefreshLayout.setVisibility(View.VISIBLE);
            fragment.myorderempty.setVisibility(View.GONE);
        } else {
            fragment.mPullToRefreshLayout.setVisibility(View.GONE);
            fragment.myorderempty.setVisibility(View.VISIBLE);
        }
        // Called last here, unlike handleOrderPage, which calls it first.
        fragment.finishRefresh();
    }
}
