/*
 * Receives one page of red packages for EnabaleRedPackageFragment and hands it to that fragment's
 * adapter and paging list. onNext casts the emitted item and passes it to handlePagingResponse. A
 * failed response shows its errorMsg as a toast. A successful one records the page number and
 * total pages, then finishes loading with the result list.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.RedPackage;

class RedPackageResponseSubscriber extends ProgressSubscriber {
    final EnabaleRedPackageFragment fragment;

    RedPackageResponseSubscriber(EnabaleRedPackageFragment fragment, Dialog progressDialog) {
        super(progressDialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked; an item of another type throws ClassCastException here.
        handlePagingResponse((ResponsePaging<RedPackage>) o);
    }



    // Only the first page load shows the progress dialog.
    @Override
    public boolean isShowProgressDialog() {
        return (fragment.adapter.getIndexPage() == 0);
    }

    public void handlePagingResponse(ResponsePaging<RedPackage> response) {
        // On failure neither the adapter paging nor the list's loading state is touched.
        if (!response.success) {
            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        } else {
            // setPaging runs before the hasMoreItems call on the next line, so that call is made
            // after the adapter holds the new page number and total.
            fragment.adapter.setPaging(response.pageNo, response.totalPages);
            fragment.pagingListView.onFinishLoading(fragment.adapter.hasMoreItems(), response.result);
        }
    }

}
