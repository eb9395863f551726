/*
 * Cancels the loaded order on the server when clicked. It sends the order number to the order
 * service's cancelOrder, runs the request on the io scheduler and delivers the result on the main
 * thread to a CancelOrderSubscriber.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CancelOrderSubscriber cancelOrderSubscriber = new CancelOrderSubscriber(this, new LoadingDialog(activity));
        // activity.order must already be set when the click happens, because its number is read at
        // click time rather than when the listener is built.
        ApiClient.getInstance().getOrderService().cancelOrder(activity.order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cancelOrderSubscriber);
    }
}
