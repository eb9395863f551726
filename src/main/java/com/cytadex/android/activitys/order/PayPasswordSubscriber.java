/*
 * Reads the user's purse info and records on the order-buy activity whether a pay password is set,
 * logging the stored value.
 */
package com.cytadex.android.activitys.order;

import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

/**
 * 查询钱包信息订阅
 */
class PayPasswordSubscriber extends LogSubscriber {
    final OrderBuyActivity activity;

    PayPasswordSubscriber(OrderBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(Object response) {
        handlePurseInfo((ResponseObject<PurseInfo>) response);
    }


    public void handlePurseInfo(ResponseObject<PurseInfo> responseInfo) {
        // On failure or a null result, payPasswordState keeps its previous value and nothing is
        // shown to the user.
        if (responseInfo.success && responseInfo.result != null) {
            activity.payPasswordState = responseInfo.result.getWhetherWithPayPwd();
            Log.e("isPayPassword1", activity.payPasswordState + "");
        }
    }
}
