/*
 * Handles a later goods detail request for ShopOrdinaryGoodActivity. A successful response with a
 * result replaces the stored goods, refreshes the collect view and sets the loggedIn flag. The
 * fragments and the add/buy buttons stay as OrdinaryGoodLoadSubscriber set them. Other responses
 * show the error message, and errors pass to ProgressSubscriber unchanged.
 */
package com.cytadex.android.activitys.goods;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;

class OrdinaryGoodRefreshSubscriber extends ProgressSubscriber {
    final ShopOrdinaryGoodActivity activity;

    OrdinaryGoodRefreshSubscriber(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity,Dialog dialog) {
        super(dialog);
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleOrdinaryRefresh((ResponseObject) responseObj);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    public void handleOrdinaryRefresh(ResponseObject<Goods> resp) {
        if (resp.success && resp.result != null) {
            activity.goods=resp.result;
            activity.updateCollectView();
            activity.loggedIn=true;
        } else {
            ToastUtils.showShort(activity, resp.errorMsg);
        }
    }
}
