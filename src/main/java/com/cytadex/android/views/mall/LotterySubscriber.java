/*
 * Sets the add-to-cart button's visibility from an activity-lookup response and stores the
 * returned type in activity.activityStatus. For goods with an activity id, GoodsDetailSubscriber
 * does not show this button itself. The button is shown only when the type equals 11; it is hidden
 * on failure, for any other type, and on error.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;

/**
 * 描述:商品详情页
 **/
class LotterySubscriber extends LogSubscriber {

    final MallGoodDetailActivity activity;

    LotterySubscriber(MallGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleLottery((ResponseObject<Lottery>) o);
    }

    public void handleLottery(ResponseObject<Lottery> responseObject) {
        // Unbind sets the button to null, and a response may arrive after that.
        if (activity.mallGooddetailAddshopcarbtn == null) {
            return;
        }
        if (responseObject.success && responseObject.result != null) {
            Lottery lottery = responseObject.result;
            activity.activityStatus = lottery.type;
            // Comparing through Integer.valueOf(11).equals sends a null type to the hidden branch
            // instead of failing on unboxing.
            if (Integer.valueOf(11).equals(activity.activityStatus)) {
                activity.mallGooddetailAddshopcarbtn.setVisibility(View.VISIBLE);
            } else {
                activity.mallGooddetailAddshopcarbtn.setVisibility(View.GONE);
            }
        } else {
            activity.mallGooddetailAddshopcarbtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The same unbind guard as in handleLottery applies here, since errors can also arrive
        // after unbind.
        super.onError(e);
        if (activity.mallGooddetailAddshopcarbtn != null) {
            activity.mallGooddetailAddshopcarbtn.setVisibility(View.GONE);
        }
    }

}
