/*
 * Click handler for the add button on the ordinary goods screen. It forwards each click to
 * onBtnAddClick, and ButterKnife's DebouncingOnClickListener filters out rapid repeat taps.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrdinaryAddClick extends DebouncingOnClickListener{
    final ShopOrdinaryGoodBinding binder;
    final ShopOrdinaryGoodActivity activity;

    OrdinaryAddClick(ShopOrdinaryGoodBinding shopOrdinaryGoodBinding,ShopOrdinaryGoodActivity shopOrdinaryGoodActivity){
        binder = shopOrdinaryGoodBinding;
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void doClick(View view) {
      activity.onBtnAddClick();
    }
}
