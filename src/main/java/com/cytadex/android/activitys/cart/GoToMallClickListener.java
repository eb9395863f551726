/*
 * Click handler that opens the mall goods list from NewShopCartActivity with request code 1, so
 * the activity's onActivityResult gets that code when the list returns.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.mall.NewMallGoodListActivity;

class GoToMallClickListener implements View.OnClickListener {
  final NewShopCartActivity activity;

  GoToMallClickListener(NewShopCartActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, NewMallGoodListActivity.class);
    activity.startActivityForResult(intent, 1);
  }
}
