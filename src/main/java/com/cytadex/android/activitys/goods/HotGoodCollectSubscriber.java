/*
 * Handles the reply to a collect request from ShopHotGoodActivity. On success it shows a toast,
 * sets the activity's collected flag to "1", switches the title icon to the selected image and
 * marks the loaded product as collected. On failure it shows the server message.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class HotGoodCollectSubscriber extends LogSubscriber {
    final ShopHotGoodActivity activity;

    HotGoodCollectSubscriber(ShopHotGoodActivity shopHotGoodActivity) {
        activity = shopHotGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleCollectResult((Response) responseObj);
    }

    public void handleCollectResult(Response response) {
        if (response.success) {
            ToastUtils.showReplacing(activity,"收藏成功");
            activity.collectedState = "1";
            activity.shopGoodcollect.setImageResource(R.mipmap.collect_selected);
            // This line reads goods.product, so the goods must be loaded before a collect reply
            // arrives.
            activity.goods.product.isCollected = "1";
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
