/*
 * Handles the reply to a collect request from ShopOrdinaryGoodActivity. On success it shows a
 * toast, sets collectedState to "1" and shows the selected icon. It also switches the label to the
 * collected wording and color and marks the loaded product as collected. On failure it shows the
 * server message.
 */
package com.cytadex.android.activitys.goods;

import android.support.v4.content.ContextCompat;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class OrdinaryGoodCollectSubscriber extends LogSubscriber {
    final ShopOrdinaryGoodActivity activity;

    OrdinaryGoodCollectSubscriber(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity) {
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleOrdinaryCollect((Response) responseObj);
    }

    public void handleOrdinaryCollect(Response response) {
        if (response.success) {
            ToastUtils.showReplacing(activity, "收藏成功");
            activity.collectedState = "1";
            activity.goodCollect.setImageResource(R.mipmap.collect_selected);
            activity.collectText.setText("已收藏");
            // ContextCompat.getColor resolves the resource color on every API level, instead of
            // the deprecated Resources.getColor(int).
            activity.collectText.setTextColor(ContextCompat.getColor(activity,R.color.color_collect_font));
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
