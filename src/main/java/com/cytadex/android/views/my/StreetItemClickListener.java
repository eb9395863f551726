/*
 * Returns the tapped street to the caller: its name and its id (as a string) go into the result
 * intent under streetName and streetID with RESULT_OK, then the street picker finishes.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.db.pojo.Area;

class StreetItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseStreetAct activity;

  StreetItemClickListener(ChooseStreetAct activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Area parentArea = activity.adapter.getItem(position);
    Intent intent = new Intent();
    intent.putExtra("streetName",parentArea.getName());
    intent.putExtra("streetID",parentArea.getId().toString());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
