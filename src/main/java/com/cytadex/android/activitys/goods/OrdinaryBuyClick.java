/*
 * Click handler for the buy button on the ordinary goods screen. It forwards each click to
 * onBtnBuyClick, and ButterKnife's DebouncingOnClickListener filters out rapid repeat taps.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrdinaryBuyClick extends DebouncingOnClickListener{

    final ShopOrdinaryGoodBinding binder;
    final ShopOrdinaryGoodActivity activity;

    OrdinaryBuyClick(ShopOrdinaryGoodBinding shopOrdinaryGoodBinding,ShopOrdinaryGoodActivity shopOrdinaryGoodActivity){
        binder = shopOrdinaryGoodBinding;
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void doClick(View view) {
      activity.onBtnBuyClick();
    }
}
