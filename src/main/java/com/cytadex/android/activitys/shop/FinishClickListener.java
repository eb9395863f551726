/*
 * Finishes the given ShopActivity whenever the view it is set on is clicked.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
  final ShopActivity activity;

  FinishClickListener(ShopActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
     activity.finish();
  }
}
