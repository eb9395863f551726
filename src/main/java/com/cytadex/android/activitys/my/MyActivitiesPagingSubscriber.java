/*
 * Receives one page of activity results for MyActivitiesList and applies it to the activity's
 * state: the accumulated activityList, the adapter's paging position, the paging list view and the
 * empty layout. A successful response fills or extends the list and tells the list view whether
 * more pages exist. A failed response or an error shows a toast, ends loading without items where
 * the list view exists, and shows the empty layout.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.ActivityBean;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class MyActivitiesPagingSubscriber extends ProgressSubscriber<ResponsePaging<ActivityBean.ModuleBean>> {
  final MyActivitiesList activity;

  MyActivitiesPagingSubscriber(MyActivitiesList activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(ResponsePaging<ActivityBean.ModuleBean> res) {
    showPage(res);
  }

  // Only the first page shows the progress dialog
  @Override
  public boolean isShowProgressDialog() {
    return (activity.adapter.getIndexPage()==0);
  }


  public void showPage(ResponsePaging<ActivityBean.ModuleBean> res) {
    if (res.success && res.result != null) {
      // An empty result still falls through, so the paging position and the list view are updated
      // with zero items.
      if (res.result.isEmpty()) {
        activity.empty_activity.setVisibility(View.VISIBLE);
      }
      // The first page replaces the list with a copy of itself. Later pages are appended so that
      // activityList holds every page shown in the adapter.
      if (activity.adapter.getIndexPage() == 0 || activity.activityList == null) {
        activity.activityList = new ArrayList<>(res.result);
      } else {
        activity.activityList.addAll(res.result);
      }
      // The adapter receives the page number and total page count from the response before
      // hasMoreItems is read on the next line.
      activity.adapter.setPaging(res.pageNo, res.totalPages);
      activity.mListView.onFinishLoading(activity.adapter.hasMoreItems(), res.result);
    } else {
      ToastUtils.showShort(activity, res.errorMsg);
      LogUtils.error("hanhandas", "res.errorMsg==" + res.errorMsg);
      if (activity.mListView != null)
        activity.mListView.onFinishLoading(false, null);
      activity.empty_activity.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onError(Throwable e) {
    // An error ends the same way as an unsuccessful response, with the throwable's text used as
    // the toast.
    ToastUtils.showShort(activity, e.toString());
    activity.empty_activity.setVisibility(View.VISIBLE);
    if (activity.mListView != null)
      activity.mListView.onFinishLoading(false, null);
  }
}
