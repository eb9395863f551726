/*
 * Feeds paged purse records into the balance activity's list. In every case it ends the refresh
 * layout's refresh and load-more indicators, whether the reply succeeds, fails or the stream
 * errors.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Purse;
import com.cytadex.util.LogUtils;

class PurseListSubscriber extends LogSubscriber {
    final MyBalanceAct activity;

    PurseListSubscriber(MyBalanceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ro) {
        handlePurseList((ResponsePaging<Purse>) ro);
    }

    public void handlePurseList(final ResponsePaging<Purse> response) {
        if (!response.success) {
            // On failure the list leaves its loading state with no new items, keeping the current
            // hasMoreItems answer.
            activity.pagingListView.onFinishLoading(activity.adapter.hasMoreItems(),null);
            ToastUtils.showShort(activity, response.errorMsg);
            activity.apprefreshlayout.finishRefresh();
            activity.apprefreshlayout.finishLoadMore();
        } else {
            // Page 1 means a fresh load, so earlier rows are removed first; later pages keep the
            // existing rows.
            if (response.pageNo == 1) {
                activity.adapter.removeItems();
            }
            LogUtils.debug("han", " response.totalCount现金=" + response.totalCount + "");

            // Paging is stored before the next call, so hasMoreItems sees this reply's page number
            // and total.
            activity.adapter.setPaging(response.pageNo, response.totalPages);
            activity.pagingListView.onFinishLoading(activity.adapter.hasMoreItems(), response.result);

            activity.apprefreshlayout.finishRefresh();
            activity.apprefreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The parent's handling runs first, then both indicators are stopped as in onNext.
        super.onError(e);

        if (e != null) {
            LogUtils.error("han", "错误信息现金==" + e.toString());
        }
        activity.apprefreshlayout.finishRefresh();
        activity.apprefreshlayout.finishLoadMore();
    }
}
