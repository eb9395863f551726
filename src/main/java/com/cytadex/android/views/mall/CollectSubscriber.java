/*
 * Handles the response to adding the product to the user's collection. On success it checks the
 * collect toggle and sets both savedText and product.isCollected to 1, so they match the toggle.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CollectSubscriber extends LogSubscriber {
    final MallGoodDetailActivity activity;

    CollectSubscriber(MallGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleCollectResult((Response) o);
    }

    public void handleCollectResult(Response response) {
        // A failed response changes nothing and shows no message. Errors go to the inherited
        // LogSubscriber.onError, because onError is not overridden here.
        if (response.success) {
            ToastUtils.showReplacing(activity, "收藏成功");
            activity.savedText = "1";
            activity.mallGooddetailCollectText.setChecked(true);
            activity.mallGooddetailCollectText.setText("已收藏");
            activity.goods.product.isCollected = "1";
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
