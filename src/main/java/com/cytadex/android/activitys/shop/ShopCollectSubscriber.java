/*
 * Handles the server reply to a shop collect request. On success it marks the ShopActivity's state
 * string, icon and shop model as collected and shows a toast. A failed reply changes nothing.
 */
package com.cytadex.android.activitys.shop;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.ShopCollec;

class ShopCollectSubscriber extends LogSubscriber {
    final ShopActivity activity;

    ShopCollectSubscriber(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked, so an emitted value of another type throws ClassCastException
        // here.
        handleCollectResult((ResponseObject<ShopCollec>) o);
    }

    public void handleCollectResult(ResponseObject<ShopCollec> object) {
        if (object.success) {
            // The state string "1" and the model's int 1 are set together so the screen and the
            // model agree.
            activity.collectState = "1";
            activity.shopCollect.setImageResource(R.mipmap.collect_selected);
            activity.shop.isCollected = 1;
            ToastUtils.showReplacing(activity, "收藏成功");
        }
    }
}
