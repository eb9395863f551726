/*
 * Takes the response to a hot goods page request and writes it into CityHotGoodActivity: the
 * adapter's items and paging, the empty-view text and the refresh list's pull mode. Adapter page 0
 * replaces the items, and later pages are appended. A response whose page number equals the total
 * page count turns off pull-up. On error or completion, ProgressSubscriber's handling runs first
 * and then the refresh view is reset.
 */
package com.cytadex.android.activitys.goods;

import android.app.Dialog;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;

class CityHotGoodSubscriber extends ProgressSubscriber {
    final CityHotGoodActivity activity;
    CityHotGoodSubscriber(CityHotGoodActivity cityHotGoodActivity, Dialog dialog) {
        super(dialog);
        activity = cityHotGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        // Each emission is cast to ResponseArray, so any other type throws ClassCastException
        // here.
        handleProductList((ResponseArray) responseObj);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (activity.hotGoodListView != null) {
            activity.hotGoodListView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (activity.hotGoodListView != null) {
            activity.emptyView.setText("网络加载错误");
            activity.hotGoodListView.setState(PullToRefreshBase.State.RESET);
        }
        // The toast sits outside the null check, so it appears even when the list view is gone.
        ToastUtils.showReplacing(activity,"网络加载错误");
    }

    public void handleProductList(ResponseArray<Product> responseArray) {
        if (responseArray.success && responseArray.result != null) {
            // An empty page clears the items when it is index page 0 and keeps pull-down refresh.
            if (responseArray.result.size() == 0) {
                activity.emptyView.setText("数据为空");
                // Only a first-page request clears the list; an empty later page keeps the items
                // already shown.
                if (activity.goodsAdapter != null && activity.goodsAdapter.getIndexPage() == 0) {
                    activity.goodsAdapter.setItems(responseArray.result);
                }
                activity.hotGoodListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {

                if (activity.goodsAdapter != null) {
                    if (activity.goodsAdapter.getIndexPage() == 0) {
                        activity.goodsAdapter.setItems(responseArray.result);
                    } else {
                        activity.goodsAdapter.addItems(responseArray.result);
                    }
                    // setPaging runs after setItems or addItems, so the getIndexPage check above
                    // still sees the page state from before this response.
                    activity.goodsAdapter.setPaging(responseArray.pageNo, responseArray.totalPages);
                }

                if (activity.hotGoodListView != null) {
                    activity.hotGoodListView.setState(PullToRefreshBase.State.RESET);
                }

                // last page reached: only allow pull-down refresh
                if (responseArray.pageNo.equals(responseArray.totalPages)) {
                    activity.hotGoodListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        } else {
            // A failed response, or one with a null result, shows the code and the message joined
            // in one toast.
            ToastUtils.showShort(activity, responseArray.code+responseArray.errorMsg);
        }
    }
}
