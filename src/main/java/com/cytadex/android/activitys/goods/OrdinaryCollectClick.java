/*
 * Click handler for the collect icon on the ordinary goods screen. It forwards each click to
 * onShopGoodCollect, and ButterKnife's DebouncingOnClickListener filters out rapid repeat taps.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrdinaryCollectClick extends DebouncingOnClickListener{
    final ShopOrdinaryGoodBinding binder;
    final ShopOrdinaryGoodActivity activity;

    OrdinaryCollectClick(ShopOrdinaryGoodBinding shopOrdinaryGoodBinding,ShopOrdinaryGoodActivity shopOrdinaryGoodActivity){
        binder = shopOrdinaryGoodBinding;
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void doClick(View view) {
      activity.onShopGoodCollect();
    }
}
