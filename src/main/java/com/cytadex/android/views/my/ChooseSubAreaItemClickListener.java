/*
 * Second level of the area picker. Like the first level, it loads the tapped area's children into
 * a fresh adapter. It then installs ChooseAreaResultListener, so the next tap returns a result
 * instead of descending again.
 */
package com.cytadex.android.views.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.adapter.user.ChooseAreaAdapter;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;

class ChooseSubAreaItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseAreaItemClickListener parent;

  ChooseSubAreaItemClickListener(ChooseAreaItemClickListener parent) {
    this.parent = parent;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Taken from the old adapter before it is replaced, because position indexes the list the user
    // actually tapped.
    Area parentArea = parent.activity.adapter.getItem(position);
    parent.activity.adapter = new ChooseAreaAdapter(parent.activity);
    parent.activity.chooseAreaList.setAdapter(parent.activity.adapter);
    parent.activity.adapter.setItems(AreaManager.getInstance().getChildAreas(parentArea.getId().longValue()));
    Log.d("ChooseAreaAct2", parentArea.getName() + parentArea.getId().toString());
    parent.activity.chooseAreaList.setOnItemClickListener(new ChooseAreaResultListener(this));
  }
}
