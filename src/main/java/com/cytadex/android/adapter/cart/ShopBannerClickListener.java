/*
 * Opens a fixed web page in SubWebActivity when the free-shipping hint's link text is tapped. It
 * then records a tracking event tagged with the tracker's current environment code.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.StatisticsTracker;

/**
 * 点击跳转H5
 */
class ShopBannerClickListener implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    ShopBannerClickListener(ShopCartAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        adapter.context.startActivity(SubWebActivity.getStartIntent(adapter.context, "http://wx.mall.example/app/subject/general.html?id=cd", null, false));
        StatisticsTracker.getInstance(adapter.context).trackEvent("A006", StatisticsTracker.getInstance(adapter.context).getEvnCode(), null, false);
    }
}
