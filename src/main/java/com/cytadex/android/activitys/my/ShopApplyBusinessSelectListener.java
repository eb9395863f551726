/*
 * Spinner listener for the business circle choice. It reads the selected BussInfo from the
 * activity's categoryAdapter and stores its id as shopNew.circleId.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.my.BussInfo;

class ShopApplyBusinessSelectListener implements AdapterView.OnItemSelectedListener {
  private final ShopApplyActivity activity;

  ShopApplyBusinessSelectListener(ShopApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    BussInfo bussInfo=activity.categoryAdapter.getItem(position);
    // A null item or a null id leaves the previous circleId in place.
    if (bussInfo!=null&&bussInfo.id!=null){
      activity.shopNew.circleId=bussInfo.id;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
