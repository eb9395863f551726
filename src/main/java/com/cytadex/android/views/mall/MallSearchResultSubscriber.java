/*
 * Applies a page of search results to the search activity's grid and list together. handleResult
 * fills both adapters from the same response, resets both pull-to-refresh views and picks their
 * pull mode from the page numbers. onCompleted ends the refresh animation on both views, and
 * onError only resets their state, so the grid and list layouts stay in step whichever one the
 * user is looking at.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.android.widget.toast.ToastUtils;

class MallSearchResultSubscriber extends LogSubscriber {
    final SearchMallGoodsActivity activity;

    MallSearchResultSubscriber(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        handleResult((ResponseArray<MallProduct>) t);
    }

    public void handleResult(ResponseArray<MallProduct> responseArray) {
        if (responseArray.success && responseArray.result != null) {
            // An empty page disables pulling on both views, so neither gesture can ask for more;
            // the adapters keep the items they already hold.
            if (responseArray.result.size() == 0) {
                activity.mallSearchGridview.setMode(PullToRefreshBase.Mode.DISABLED);
                activity.mallSearchListview.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                if (activity.mallSearchGridview != null) {
                    //当前的index
                    if (activity.gridAdapter.getIndexPage() == 0) {

                        // At page index 0 this is a fresh load, so the items replace the adapter's
                        // contents; any later page is appended by addItems instead.
                        activity.gridAdapter.setItems(responseArray.result);
                    } else {
                        activity.gridAdapter.addItems(responseArray.result);
                    }
                    activity.gridAdapter.setPaging(responseArray.pageNo, responseArray.totalPages);
                }
                if (activity.listAdapter != null) {
                    //当前的index
                    if (activity.listAdapter.getIndexPage() == 0) {
                        activity.listAdapter.setItems(responseArray.result);
                    } else {
                        activity.listAdapter.addItems(responseArray.result);
                    }
                    activity.listAdapter.setPaging(responseArray.pageNo, responseArray.totalPages);
                }

                if (activity.mallSearchListview != null) {
                    activity.mallSearchListview.setState(PullToRefreshBase.State.RESET);
                }
                if (activity.mallSearchGridview != null) {
                    activity.mallSearchGridview.setState(PullToRefreshBase.State.RESET);
                }
                // On the last page only pull-down stays enabled: pageNo 3 of totalPages 3 gives
                // PULL_FROM_START, while page 2 of 3 keeps BOTH so a pull-up can fetch page 3.
                if (responseArray.pageNo == responseArray.totalPages) {
                    activity.mallSearchGridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    activity.mallSearchListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    activity.mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);
                    activity.mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);
                }

            }

        } else {
            // A failure or null result shows the server's errorMsg as a short toast and leaves
            // both views and adapters as they were.
            ToastUtils.showShort(activity.getApplicationContext(), responseArray.errorMsg);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // The refresh indicators stop here, after the stream completes, rather than in
        // handleResult.
        if (activity.mallSearchGridview != null) {
            activity.mallSearchGridview.onRefreshComplete();
        }
        if (activity.mallSearchListview != null) {
            activity.mallSearchListview.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // On error the views are only set back to RESET; onRefreshComplete stays in onCompleted,
        // which an erroring stream does not reach.
        super.onError(e);
        if (activity.mallSearchListview != null) {
            activity.mallSearchListview.setState(PullToRefreshBase.State.RESET);
        }
        if (activity.mallSearchGridview != null) {
            activity.mallSearchGridview.setState(PullToRefreshBase.State.RESET);
        }
    }
}
