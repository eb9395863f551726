/*
 * Attached to the free-shipping banner. A tap opens a fixed web page in SubWebActivity, then
 * records event "A006" with the tracker's getEvnCode() value.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.StatisticsTracker;

class PromoClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  PromoClickListener(ShopCartAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.context.startActivity(SubWebActivity.getStartIntent(adapter.context, "http://wx.shop.example/app/subject/general.html?id=cd", null, false));
    StatisticsTracker.getInstance(adapter.context).trackEvent("A006", StatisticsTracker.getInstance(adapter.context).getEvnCode(), null, false);
  }
}
