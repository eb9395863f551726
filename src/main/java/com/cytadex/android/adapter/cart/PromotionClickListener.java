/*
 * Opens a fixed promotional web page in SubWebActivity and records an event with code A006 under
 * the tracker's current environment code.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.StatisticsTracker;

class PromotionClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  PromotionClickListener(ShopCartAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.context.startActivity(SubWebActivity.getStartIntent(adapter.context, "http://wx.shop.example/app/subject/general.html?id=cd", null, false));
    // Tracking runs after the activity start call, so the event is recorded on every tap.
    StatisticsTracker.getInstance(adapter.context).trackEvent("A006", StatisticsTracker.getInstance(adapter.context).getEvnCode(), null, false);
  }
}
