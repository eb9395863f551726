/*
 * Fills the street picker's adapter from a street-list response. A failed response shows a fixed
 * no-street message and closes the picker.
 */
package com.cytadex.android.views.my;

import android.util.Log;

import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;

import java.util.List;

class StreetListSubscriber extends LogSubscriber {
  final ChooseStreetAct activity;

  StreetListSubscriber(ChooseStreetAct activity) {
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    handleStreetList((ResponseArray) o);
  }

  //处理街道
  public void handleStreetList(ResponseArray<Area> response) {
    if (!response.success) {
      ToastUtils.showShort(activity,"暂无街道信息");
      activity.finish();
    } else {
      // A successful but null or empty result leaves the adapter untouched and the picker open.
      if(response.result!=null &&response.result.size()>0){
        List<Area> streetList = response.result;
        Log.d("ChooseStreetActResult", response.result.toString());
        activity.adapter.setItems(streetList);
      }
    }
  }
}
