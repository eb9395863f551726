/*
 * Final step of the area picker: the tapped area's id (as a string) and name go back to the caller
 * under areaID and areaName with RESULT_OK, then the picker finishes.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.db.pojo.Area;

class ChooseAreaResultListener implements AdapterView.OnItemClickListener {
  final ChooseSubAreaItemClickListener parent;

  ChooseAreaResultListener(ChooseSubAreaItemClickListener parent) {
    this.parent = parent;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Reaches the activity through two parent links, since only the first-level listener holds it
    // directly.
    Area parentArea = parent.parent.activity.adapter.getItem(position);
    Log.d("ChooseAreaAct3", parentArea.getName() + parentArea.getId().toString());
    Intent intent = new Intent();
    intent.putExtra("areaID", parentArea.getId().toString());
    intent.putExtra("areaName", parentArea.getName());
    parent.parent.activity.setResult(Activity.RESULT_OK, intent);
    parent.parent.activity.finish();
  }
}
