/*
 * Click handler that asks the order service to cancel one order by its number, running the request
 * on the io scheduler and delivering the result on the main thread to a CancelOrderSubscriber
 * built with a new LoadingDialog.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class CancelOrderListener implements View.OnClickListener {

    final MineOrderSubFragment fragment;
    final Order order;

    CancelOrderListener(MineOrderSubFragment fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Subscription subscription = ApiClient.getInstance().getOrderService()
                .cancelOrder(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this, new LoadingDialog(fragment.getContext())));
        // The request runs either way; only when the fragment has a subscriptions collection is
        // the subscription kept there, where the fragment can reach it later.
        if (fragment.subscriptions != null) {
            fragment.subscriptions.add(subscription);
        }
    }
}
