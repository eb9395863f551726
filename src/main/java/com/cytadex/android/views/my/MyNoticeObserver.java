/*
 * Feeds one page of notices into MyNoticeAct's adapter and paging list. The progress dialog shows
 * only while the adapter's index page is 0. A successful page 1 clears the adapter first. Each
 * successful page records its page number and total pages, hands its items to the list with
 * whether more remain, and ends refresh and load-more. A failure toasts the error. Failures and
 * errors both finish the list with no items and end refresh and load-more.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.NoticeBean;
import com.cytadex.util.LogUtils;

class MyNoticeObserver extends ProgressSubscriber<ResponsePaging<NoticeBean.ModuleBean>> {
    final MyNoticeAct activity;

    MyNoticeObserver(MyNoticeAct activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(ResponsePaging<NoticeBean.ModuleBean> responsePaging) {
        handleNoticeResult(responsePaging);
    }

    @Override
    public boolean isShowProgressDialog() {
        return (activity.adapter.getIndexPage() == 0);
    }

    public void handleNoticeResult(ResponsePaging<NoticeBean.ModuleBean> responsePaging) {
        LogUtils.error("MyNoticeAct", responsePaging.errorMsg);
        LogUtils.error("MyNoticeAct", "" + responsePaging.success);
        if (responsePaging.success && responsePaging.result != null) {
            if (responsePaging.pageNo == 1) {
                activity.adapter.removeItems();
            }
            // setPaging runs before hasMoreItems is read, so the flag passed to the list is based
            // on this page's numbers.
            activity.adapter.setPaging(responsePaging.pageNo, responsePaging.totalPages);
            activity.plvMyMessages.onFinishLoading(activity.adapter.hasMoreItems(), responsePaging.result);
            activity.appRefreshLayout.finishRefresh();
            activity.appRefreshLayout.finishLoadMore();
        } else {
            ToastUtils.showShort(activity, responsePaging.errorMsg);
            if (activity.plvMyMessages != null) {
                activity.plvMyMessages.onFinishLoading(false, null);
            }
            activity.appRefreshLayout.finishRefresh();
            activity.appRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("MyNoticeAct", e.toString());

        if (activity.plvMyMessages != null) {
            activity.plvMyMessages.onFinishLoading(false, null);
        }
        activity.appRefreshLayout.finishRefresh();
        activity.appRefreshLayout.finishLoadMore();
    }
}
