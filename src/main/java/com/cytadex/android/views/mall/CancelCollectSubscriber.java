/*
 * Handles the response to removing the product from the user's collection. On success it resets
 * the collect toggle, the activity's savedText and the loaded product's isCollected flag together,
 * so later taps see consistent state.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CancelCollectSubscriber extends LogSubscriber {
    final MallGoodDetailActivity activity;

    CancelCollectSubscriber(MallGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleCancelCollectResult((Response) o);
    }

    public void handleCancelCollectResult(Response response) {
        // On failure only the server's errorMsg is shown, and no state is touched.
        if (response.success) {
            ToastUtils.showReplacing(activity, "取消收藏");
            activity.savedText = "0";
            activity.mallGooddetailCollectText.setChecked(false);
            activity.mallGooddetailCollectText.setText("收藏");
            activity.goods.product.isCollected = "0";
        } else {
            ToastUtils.showReplacing(activity, response.errorMsg);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Shows the throwable's message after the base subscriber has handled the error.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showReplacing(activity, e.getMessage());
    }
}
