/*
 * Shows the result of reloading an after-sales record on the return-goods status screen, keeping a
 * progress dialog up while the request runs. onNext forwards the response to onAfterSalesRefresh,
 * which shows the server message on failure and then hands the response to the activity.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.AfterSales;

class AfterSalesRefreshSubscriber extends ProgressSubscriber<ResponseObject<AfterSales>> {

    final ReturnGoodStatusActivity activity;

    AfterSalesRefreshSubscriber(ReturnGoodStatusActivity activity,Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseObject<AfterSales> response) {
        onAfterSalesRefresh(response);
    }

    /*刷新售后，根据售后状态显示*/
    public void onAfterSalesRefresh(ResponseObject<AfterSales> r) {
        if (!r.success) {
            ToastUtils.showShort(activity, r.errorMsg);
        }
        // This runs even after a failure toast, so showRefundStatus receives failed responses as
        // well as successful ones.
        activity.showRefundStatus(r);
    }
}
