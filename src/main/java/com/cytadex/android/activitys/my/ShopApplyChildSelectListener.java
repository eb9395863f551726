/*
 * Spinner listener for the shop subcategory. It takes the chosen ShopClass from cityAdapter,
 * stores it as the activity's shopClass and, for a real entry, copies its id into shopNew.classId.
 */
package com.cytadex.android.activitys.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;


class ShopApplyChildSelectListener implements AdapterView.OnItemSelectedListener {
  private final ShopApplyClassSubscriber parent;

  ShopApplyChildSelectListener(ShopApplyClassSubscriber parent) {
    this.parent = parent;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    parent.activity.shopClass = parent.activity.cityAdapter.getItem(position);
    // The "请选择" entry carries id Long.MAX_VALUE and is skipped. The id is turned into an Integer
    // through its string form, so an id above Integer.MAX_VALUE throws NumberFormatException.
    if (parent.activity.shopClass != null && parent.activity.shopClass.id != null&&parent.activity.shopClass.getId()<Long.MAX_VALUE) {
      parent.activity.shopNew.classId =Integer.valueOf(parent.activity.shopClass.id+"");
      Log.e("shopClass_id", parent.activity.shopClass.id.toString());
    }

  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }
}
