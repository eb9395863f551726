/*
 * When the countdown ends, this logs the remaining time, reloads the activity data for the current
 * goods and tells any set listener that the purchase state changed.
 */
package com.cytadex.android.views.mall;

import cn.iwgang.countdownview.CountdownView;
import com.cytadex.util.LogUtils;

class CountdownFinishListener implements CountdownView.OnCountdownEndListener {

    private final MallGoodsTopFragment fragment;

    CountdownFinishListener(MallGoodsTopFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onEnd(CountdownView countdownView) {
        LogUtils.error("time"+" ==== time"+" ===== time"+" ===== time ===","cv = "+countdownView.getRemainTime());

        // fragment.goods and its product must already be set, or this throws NullPointerException;
        // concatenation turns the id into a String.
        fragment.loadActivityData(fragment.goods.product.goodsId+"");

        if(fragment.listener!=null){
            fragment.listener.onPurchaseStateChanged(true);
        }

    }
}
