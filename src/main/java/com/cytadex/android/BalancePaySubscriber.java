package com.cytadex.android;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

/**
 * Reply to a payment from the balance alone: the server has paid the order, or says why not.
 */
class BalancePaySubscriber extends ProgressSubscriber {
    final UDuiPayActivity activity;

    BalancePaySubscriber(UDuiPayActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseObject response = (ResponseObject) result;
        activity.checkSessionIDExpire(response);
        if (response.success) {
            activity.onPaySuccess(activity.orderNo);
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
