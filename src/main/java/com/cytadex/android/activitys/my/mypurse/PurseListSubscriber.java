/*
 * Appends a page of purse records to MyCouponActivity's list and ends both refresh spinners. A
 * first page replaces the old items. An unsuccessful response ends loading with no items and shows
 * the server message as a toast.
 */
package com.cytadex.android.activitys.my.mypurse;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Purse;

class PurseListSubscriber extends LogSubscriber {
    final MyCouponActivity activity;

    PurseListSubscriber(MyCouponActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showPurseList((ResponsePaging<Purse>) o);
    }


    public void showPurseList(ResponsePaging<Purse> responsePaging) {
        if (responsePaging.success) {
            if (responsePaging.result != null) {
                if (responsePaging.pageNo.intValue() == 1) {
                    // pageNo 1 marks a fresh refresh, so the old rows are removed before the new
                    // ones arrive; pages 2 and up keep them.
                    activity.purseAdapter.removeItems();
                }
                activity.purseAdapter.setPaging(responsePaging.pageNo, responsePaging.totalPages);
                // hasMoreItems is read after setPaging, so it reflects the paging just stored from
                // this response.
                activity.myUduiList.onFinishLoading(activity.purseAdapter.hasMoreItems(), responsePaging.result);
            }
        } else {
            activity.myUduiList.onFinishLoading(activity.purseAdapter.hasMoreItems(), null);
            ToastUtils.showShort(activity, responsePaging.errorMsg);
        }
        // Both spinners stop on every path that reaches here, including a success with a null
        // result.
        activity.appRefreshLayout.finishRefresh();
        activity.appRefreshLayout.finishLoadMore();
    }
}
