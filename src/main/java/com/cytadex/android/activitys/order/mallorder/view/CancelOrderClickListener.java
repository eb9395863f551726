/*
 * When the bound view is tapped, sends a cancel request for the order the activity currently
 * holds, and hands the response to CancelOrderSubscriber with a new loading dialog.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class CancelOrderClickListener implements View.OnClickListener {
    final MallOrderDetailActivity activity;

    CancelOrderClickListener(MallOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // Reads activity.order.no at click time, so the order must already be loaded; the request
        // runs on the io scheduler and its result arrives on the main thread.
        Subscription subscription =  ApiClient.getInstance().getOrderService().cancelOrder(activity.order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this,new LoadingDialog(activity)));
        // The subscription is recorded only when the activity has a subscriptions collection.
        if(activity.subscriptions!=null){
            activity.subscriptions.add(subscription);
        }
    }
}
