/*
 * Ends the city picker with result code 777 and an empty intent, so the calling screen gets that
 * code and no extra data.
 */
package com.cytadex.android.views;

import android.content.Intent;
import android.view.View;

class CityLocationResultClickListener implements View.OnClickListener {
  final CityLocationActivity activity;
  CityLocationResultClickListener(CityLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent i = new Intent();
    activity.setResult(777, i);
    activity.finish();
  }
}
