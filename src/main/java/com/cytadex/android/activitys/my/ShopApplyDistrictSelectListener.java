/*
 * Spinner listener for the district level. It records the chosen Area and its id on the activity.
 * Then, when an id is set and the network is available, it requests that district's business
 * circles and hands the reply to ShopApplyBusinessSubscriber.
 */
package com.cytadex.android.activitys.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.util.LogUtils;

class ShopApplyDistrictSelectListener implements AdapterView.OnItemSelectedListener {
  final ShopApplyActivity activity;

  ShopApplyDistrictSelectListener(ShopApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.area = activity.typeChildAdapter.getItem(position);
    Log.e("areaId", activity.area.getId().toString());
    // The "请选择" id Long.MAX_VALUE does not overwrite areaId, so an id stored earlier is still used
    // for the query below.
    if (activity.area.getId() < Long.MAX_VALUE) {
      activity.areaId = Integer.valueOf(activity.area.getId()+"");
    }
    activity.areaSelected = true;

    LogUtils.debug("han", "min_id===" + String.valueOf(activity.areaId));
    if (activity.areaId != null && activity.areaSelected) {
      // 查询区域对应的商圈
      if (!AppUtils.isNetworkAvailable(activity, false)) {
        // With no network, no request is made and the business spinner keeps its current state.
        ToastUtils.showReplacing(activity, "无网络连接");
      } else {
        // The request runs on the io scheduler, and the result is observed on the Android main
        // thread because the subscriber changes views.
        ApiClient.getInstance().getBussService().getBussInfo(activity.areaId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ShopApplyBusinessSubscriber(this));
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
