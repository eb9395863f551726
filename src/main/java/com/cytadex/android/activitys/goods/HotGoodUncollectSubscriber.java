/*
 * Handles the reply to an uncollect request from ShopHotGoodActivity, as the mirror of
 * HotGoodCollectSubscriber. On success it shows a toast, sets the collected flag to "0", restores
 * the plain title icon and marks the loaded product as not collected. On failure it shows the
 * server message.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class HotGoodUncollectSubscriber extends LogSubscriber {
    final ShopHotGoodActivity activity;

    HotGoodUncollectSubscriber(ShopHotGoodActivity shopHotGoodActivity) {
        activity = shopHotGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleUncollectResult((Response) responseObj);
    }

    public void handleUncollectResult(Response response) {
        if (response.success) {
            ToastUtils.showReplacing(activity,"取消收藏");
            activity.collectedState = "0";
            activity.shopGoodcollect.setImageResource(R.mipmap.collect_title);
            // The product flag is kept equal to the activity's collectedState, so both read "0"
            // after this line.
            activity.goods.product.isCollected = "0";
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
