/*
 * Receives one page of cash purse entries for XMyPurseListCashFragment. On success it updates the
 * adapter's paging state and hands the entries to the paging list view; on failure it toasts
 * errorMsg. isShowProgressDialog reports true only while the adapter's index page is 0.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Purse;
import com.cytadex.util.LogUtils;

class PurseCashCallback extends ProgressSubscriber {
    final XMyPurseListCashFragment fragment;

    PurseCashCallback(XMyPurseListCashFragment target, Dialog progressDialog) {
        super(progressDialog);
        this.fragment = target;
    }

    @Override
    public void onNext(Object response) {
        onCashPagingResult((ResponsePaging <Purse>)response);
    }

    @Override
    public boolean isShowProgressDialog() {
        // For example, index page 0 returns true, while any later page returns false.
        return fragment.adapter.getIndexPage() == 0;
    }

    public void onCashPagingResult(ResponsePaging<Purse> response) {
        if(!response.success){
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        }else{
            LogUtils.debug("dev"," response.totalCount现金="+response.totalCount);
            // hasMoreItems is read after setPaging, so it sees the page number and total pages
            // from this response.
            fragment.adapter.setPaging(response.pageNo, response.totalPages);
            fragment.pagingListView.onFinishLoading(fragment.adapter.hasMoreItems(), response.result);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The null check guards only the extra debug log; super.onError has already received e.
        if (e != null){
            LogUtils.debug("dev","错误信息现金=="+e.toString());
        }
    }
}
