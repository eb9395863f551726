/*
 * Sends a request to cancel the refund for the activity's itemId when the button is tapped. The
 * result goes to a CancelRefundSubscriber built from this listener.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.api.ApiClient;

class CancelRefundClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    CancelRefundClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //取消退款按钮监听
        ApiClient.getInstance().getAfterSalesService().cancelAfterSales(activity.itemId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CancelRefundSubscriber( this));
    }
}
