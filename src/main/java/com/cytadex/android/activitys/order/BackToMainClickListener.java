/*
 * Handles the back action on the order list by either closing the screen or starting MainActivity.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.MainActivity;

class BackToMainClickListener implements View.OnClickListener {
  final XOrderListActivity activity;

  BackToMainClickListener(XOrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // When the list was opened with any non-null VOUCHERS_CENTER extra, it only closes and returns
    // to the caller.
    if(this.activity.getIntent().getStringExtra("VOUCHERS_CENTER") != null){
      this.activity.finish();
    } else {
      Intent mainIntent = new Intent(this.activity, MainActivity.class);
      // The value 4 is passed under EXTRA_TO_INDEX for MainActivity to read.
      mainIntent.putExtra("EXTRA_TO_INDEX", 4);
      this.activity.startActivity(mainIntent);
    }
  }
}
