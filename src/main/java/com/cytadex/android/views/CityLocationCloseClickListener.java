/*
 * Finishes the city picker on click without setting a result, so the caller gets the default
 * canceled result.
 */
package com.cytadex.android.views;

import android.view.View;

class CityLocationCloseClickListener implements View.OnClickListener {
  final CityLocationActivity activity;
  CityLocationCloseClickListener(CityLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
