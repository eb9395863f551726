/*
 * Spinner listener for the city level. On each selection it puts a new AreaSpinnerAdapter on the
 * district spinner shopApplyCity3 and fills it with the chosen city's child areas from
 * AreaManager.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.adapter.spinner.AreaSpinnerAdapter;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;

import java.util.ArrayList;

class ShopApplyCitySelectListener implements AdapterView.OnItemSelectedListener {
  private final ShopApplyActivity activity;

  ShopApplyCitySelectListener(ShopApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    Area area = activity.typeRootAdapter.getItem(position);
    activity.typeChildAdapter = new AreaSpinnerAdapter(activity);
    activity.shopApplyCity3.setAdapter(activity.typeChildAdapter);
    // districtAreaList is reset to hold only the "请选择" entry at index 0.
    activity.districtAreaList = new ArrayList<>();
    Area newArea = new Area();
    newArea.setId(Long.MAX_VALUE);
    newArea.setName("请选择");
    activity.districtAreaList.add(0,newArea);
    // Long.MAX_VALUE marks the "请选择" entry. Choosing it fills the district spinner with
    // cityAreaList instead of querying AreaManager.
    if (area.getId() == Long.MAX_VALUE) {
      activity.typeChildAdapter.setItems(activity.cityAreaList);
    } else {
      activity.typeChildAdapter.setItems(AreaManager.getInstance().getChildAreas(area.getId()));
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
