/*
 * Handles a later goods detail request for ShopHotGoodActivity. A successful response with a
 * result replaces the stored goods, updates the collect icon and sets the activity's loggedIn
 * flag. It does not rebuild the fragments that HotGoodLoadSubscriber adds. Any other response only
 * shows its error message.
 */
package com.cytadex.android.activitys.goods;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;

class HotGoodRefreshSubscriber extends ProgressSubscriber {
    final ShopHotGoodActivity activity;

    HotGoodRefreshSubscriber(ShopHotGoodActivity shopHotGoodActivity,Dialog dialog) {
        super(dialog);
        activity = shopHotGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleRefreshResult((ResponseObject) responseObj);
    }

    public void handleRefreshResult(ResponseObject<Goods> resp) {
        if (resp.success && resp.result != null) {
            activity.goods=resp.result;
            activity.updateCollectIcon();
            activity.loggedIn=true;
        } else {
            ToastUtils.showShort(activity, resp.errorMsg);
        }
    }
}
