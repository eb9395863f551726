/*
 * Handles a tap on the first level of the area picker. It loads the tapped area's child areas from
 * AreaManager into a new adapter, then swaps the list's item listener for the next level.
 */
package com.cytadex.android.views.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.adapter.user.ChooseAreaAdapter;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;

class ChooseAreaItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseAreaAct activity;

  ChooseAreaItemClickListener(ChooseAreaAct activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Read from the current adapter before it is replaced, since position refers to the list as
    // shown when tapped.
    Area parentArea = activity.adapter.getItem(position);
    activity.adapter = new ChooseAreaAdapter(activity);
    activity.chooseAreaList.setAdapter(activity.adapter);
    activity.adapter.setItems(AreaManager.getInstance().getChildAreas(parentArea.getId().longValue()));
    Log.d("ChooseAreaAct1", parentArea.getName() + parentArea.getId().toString());
    activity.chooseAreaList.setOnItemClickListener(new ChooseSubAreaItemClickListener(this));
  }
}
