/*
 * Receives one page of red packages for UnEnabaleRedPackageFragment and feeds it to the paging
 * list, or shows the error message as a short toast.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.RedPackage;

class UnEnabaleRedPackageCallback extends ProgressSubscriber {

  final UnEnabaleRedPackageFragment fragment;

  UnEnabaleRedPackageCallback(UnEnabaleRedPackageFragment fragment, Dialog dialog) {
    super(dialog);
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object response) {
    showPagingResult((ResponsePaging<RedPackage>) response);
  }

  @Override
  public boolean isShowProgressDialog() {
    // Shows the progress dialog only while the adapter's index page is 0, so later page loads run
    // without it.
    return fragment.adapter.getIndexPage()==0;
  }

  public void showPagingResult(ResponsePaging<RedPackage> response) {
    if(!response.success){
      ToastUtils.showShort(fragment.getContext(), response.errorMsg);
    }else{
      // Runs before onFinishLoading so that hasMoreItems is read after this response's page
      // numbers are stored.
      fragment.adapter.setPaging(response.pageNo, response.totalPages);
      fragment.pagingListView.onFinishLoading(fragment.adapter.hasMoreItems(), response.result);
    }
  }
}
