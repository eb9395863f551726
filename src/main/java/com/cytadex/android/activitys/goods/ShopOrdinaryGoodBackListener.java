/*
 * Click listener that closes ShopOrdinaryGoodActivity by calling finish on each click.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

class ShopOrdinaryGoodBackListener implements View.OnClickListener {
    final ShopOrdinaryGoodActivity activity;
    ShopOrdinaryGoodBackListener(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity){
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
