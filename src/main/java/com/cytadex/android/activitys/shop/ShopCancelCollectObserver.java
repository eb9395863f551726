/*
 * Applies a cancel-collect response to ShopActivity. On success it sets collectState to "0", shows
 * the uncollected icon, sets the shop's isCollected to 0 and shows a replacing toast. A failed
 * response changes nothing.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.ShopCollec;

/*package*/ class ShopCancelCollectObserver extends LogSubscriber {
    private final ShopActivity activity;

    ShopCancelCollectObserver(ShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast, so any other payload type throws ClassCastException here.
        handleCancelCollect((ResponseObject<ShopCollec>) t);
    }

    public void handleCancelCollect(ResponseObject<ShopCollec> s) {
        if (s.success) {

            // collectState, the icon and shop.isCollected change together, so later clicks and
            // redraws read the same state.
            activity.collectState = "0";
            activity.shopCollect.setImageResource(R.mipmap.collect_title);
            activity.shop.isCollected = 0;
            ToastUtils.showReplacing(activity, "取消收藏");

        }
    }
}
