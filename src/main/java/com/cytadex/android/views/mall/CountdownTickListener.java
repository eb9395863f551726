/*
 * When the CountdownView it is registered on reports the end of its countdown, this reloads the
 * activity data for the current goods; unlike CountdownFinishListener, it notifies no
 * purchase-state listener.
 */
package com.cytadex.android.views.mall;

import cn.iwgang.countdownview.CountdownView;
import com.cytadex.util.LogUtils;

class CountdownTickListener implements CountdownView.OnCountdownEndListener {

    private final MallGoodsTopFragment fragment;

    CountdownTickListener(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(CountdownView countdownView) {
        LogUtils.error("time"+" ==== time"+" ===== time"+" ===== time ===","cv = "+countdownView.getRemainTime());
        fragment.loadActivityData(fragment.goods.product.goodsId+"");
    }
}
