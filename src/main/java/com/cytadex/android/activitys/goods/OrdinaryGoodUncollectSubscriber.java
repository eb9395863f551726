/*
 * Handles the reply to an uncollect request from ShopOrdinaryGoodActivity, as the inverse of
 * OrdinaryGoodCollectSubscriber. On success it shows a toast, sets collectedState to "0", restores
 * the plain icon and resets the label text and its grey color. It also marks the loaded product as
 * not collected. On failure it shows the server message.
 */
package com.cytadex.android.activitys.goods;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class OrdinaryGoodUncollectSubscriber extends LogSubscriber {
    final ShopOrdinaryGoodActivity activity;

    OrdinaryGoodUncollectSubscriber(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity) {
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleOrdinaryUncollect((Response) responseObj);
    }

    public void handleOrdinaryUncollect(Response response) {
        if (response.success) {
            ToastUtils.showReplacing(activity, "取消收藏");
            activity.collectedState = "0";
            activity.goodCollect.setImageResource(R.mipmap.collect_title);
            activity.collectText.setText("收藏");
            activity.collectText.setTextColor(ContextCompat.getColor(activity,R.color.color_textgay));
            // This line reads goods.product, so the goods must be loaded before an uncollect reply
            // arrives.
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
