/*
 * Spinner listener for the province level. Each selection puts a new AreaSpinnerAdapter on the
 * city spinner shopApplyCity2 and fills it with the chosen province's child areas from
 * AreaManager. The city listener later reads the typeRootAdapter set here.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.adapter.spinner.AreaSpinnerAdapter;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;

import java.util.ArrayList;

class ShopApplyProvinceSelectListener implements AdapterView.OnItemSelectedListener {
  private final ShopApplyActivity activity;

  ShopApplyProvinceSelectListener(ShopApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    Area area = activity.areaAdapter.getItem(position);
    activity.typeRootAdapter = new AreaSpinnerAdapter(activity);
    activity.shopApplyCity2.setAdapter(activity.typeRootAdapter);
    // cityAreaList is rebuilt to hold only the "请选择" entry with id Long.MAX_VALUE; the city
    // listener also uses this list when its own "请选择" entry is chosen.
    activity.cityAreaList = new ArrayList<>();
    Area newArea = new Area();
    newArea.setId(Long.MAX_VALUE);
    newArea.setName("请选择");
    activity.cityAreaList.add(0,newArea);
    // Picking the province's "请选择" entry fills the city spinner with that one-item list instead of
    // querying AreaManager.
    if (area.getId() == Long.MAX_VALUE) {
      activity.typeRootAdapter.setItems(activity.cityAreaList);
    } else {
      activity.typeRootAdapter.setItems(AreaManager.getInstance().getChildAreas(area.getId()));
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
