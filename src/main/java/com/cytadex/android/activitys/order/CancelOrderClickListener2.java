package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;

import rx.android.schedulers.AndroidSchedulers;

class CancelOrderClickListener2 implements View.OnClickListener {
  final XOrderListActivity activity;
  final Order order;

  CancelOrderClickListener2(XOrderListActivity activity, Order order) {
    this.activity = activity;
    this.order = order;
  }

  @Override
  public void onClick(View view) {
    // Cancels by order number, using a new LoadingDialog on each click. The request subscribes on
    // the io scheduler, and replies arrive on the main thread, where the subscriber touches views.
    ApiClient.getInstance().getOrderService().cancelOrder(this.order.no)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CancelOrderSubscriber2(this, new LoadingDialog(this.activity)));
  }
}
