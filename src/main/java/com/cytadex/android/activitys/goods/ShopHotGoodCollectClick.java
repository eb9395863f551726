/*
 * Debounced click handler for ShopHotGoodActivity's collect icon, installed by ShopHotGoodBinding.
 * Each accepted click calls the activity's cellectClick.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopHotGoodCollectClick extends DebouncingOnClickListener{
    final ShopHotGoodBinding binder;
    final ShopHotGoodActivity activity;

    ShopHotGoodCollectClick(ShopHotGoodBinding shopHotGoodBinding,ShopHotGoodActivity shopHotGoodActivity){
        binder = shopHotGoodBinding;
        activity = shopHotGoodActivity;
    }

    @Override
    public void doClick(View view) {
        activity.cellectClick();
    }
}
