/*
 * Receives one page of voucher purse entries for XMyPurseListVoucherFragment. Success updates the
 * adapter's paging state and passes the entries to the paging list view; failure toasts errorMsg.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Purse;
import com.cytadex.util.LogUtils;

class PurseVoucherCallback extends ProgressSubscriber {
    final XMyPurseListVoucherFragment fragment;

    PurseVoucherCallback(XMyPurseListVoucherFragment target, Dialog progressDialog) {
        super(progressDialog);
        this.fragment = target;
    }

    @Override
    public void onNext(Object response) {
        onVoucherPagingResult((ResponsePaging <Purse>)response);
    }

    @Override
    public boolean isShowProgressDialog() {
        // Returns true only when the adapter's index page is 0, as on the first load, and false
        // for later pages.
        return fragment.adapter.getIndexPage() == 0;
    }

    public void onVoucherPagingResult(ResponsePaging<Purse> response) {
        if(!response.success){
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        }else{
            LogUtils.debug("dev"," response.totalCount优券="+response.totalCount);
            // hasMoreItems is read after setPaging, so it uses this response's page number and
            // total pages.
            fragment.adapter.setPaging(response.pageNo, response.totalPages);
            fragment.pagingListView.onFinishLoading(fragment.adapter.hasMoreItems(), response.result);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The null check guards only the extra debug log; super.onError has already received e.
        if (e != null) {
            LogUtils.debug("dev","错误信息优券=="+e.toString());
        }
    }
}
