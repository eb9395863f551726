/*
 * Receives a paged list of after-sales records from a request stream and applies it to the
 * after-sales list screen, reaching its refresh layout, list view, adapter and empty-state view
 * through package-visible fields. A successful response updates paging, hands the page to the list
 * and chooses between the list and the empty view. A failed response or a stream error shows a
 * short toast instead.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.AfterSales;

class AfterSalesListSubscriber extends LogSubscriber {
    final AfterSalesListActivity activity;

    AfterSalesListSubscriber(AfterSalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handlePaging((ResponsePaging<AfterSales>) o);
    }

    public void handlePaging(ResponsePaging<AfterSales> paging) {
        // The refresh indicator is stopped before the success test, so it stops for failed
        // responses too.
        activity.finishRefreshing();
        if (paging.success && paging.result != null ) {
            // Once the server reports no next page, load-more is switched off, and it is switched
            // back on when a later response reports one.
            if(!paging.hasNext){
                activity.mPullToRefreshLayout.setLoadMoreEnable(false);
            }else{
                activity.mPullToRefreshLayout.setLoadMoreEnable(true);
            }
            // Paging is stored on the adapter before hasMoreItems() is read on the next line.
            activity.adapter.setPaging(paging.pageNo,paging.totalPages);
            activity.mListView.onFinishLoading(activity.adapter.hasMoreItems(),paging.result);
            // Visibility follows the adapter's total count after this page is added, so an empty
            // later page still shows the list when earlier pages had rows.
            if(activity.adapter.getCount()>0){
                activity.myaftersaleslistempty.setVisibility(View.GONE);
                activity.mPullToRefreshLayout.setVisibility(View.VISIBLE);
            }else{
                activity.myaftersaleslistempty.setVisibility(View.VISIBLE);
                activity.mPullToRefreshLayout.setVisibility(View.GONE);
            }
        }else{
            ToastUtils.showShort(activity, paging.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (null != e) {
            ToastUtils.showShort(activity, e.getMessage());
        }
        // This is the same count check as on success, so rows loaded earlier stay visible after a
        // failed load.
        if(activity.adapter.getCount()>0){
            activity.myaftersaleslistempty.setVisibility(View.GONE);
            activity.mPullToRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            activity.myaftersaleslistempty.setVisibility(View.VISIBLE);
            activity.mPullToRefreshLayout.setVisibility(View.GONE);
        }
        activity.finishRefreshing();
    }
}
