/*
 * Passes item clicks on the city list to the activity's onCityLocationItemClick. Only the position
 * is sent; the parent, view and id are dropped.
 */
package com.cytadex.android.views;

import android.view.View;
import android.widget.AdapterView;

class CityLocationItemClickListener implements AdapterView.OnItemClickListener {
  final CityLocationActivityBinding binding;
  final CityLocationActivity activity;
  CityLocationItemClickListener(CityLocationActivityBinding binding, CityLocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onCityLocationItemClick(position);
  }
}
