/*
 * Cancels the after-sales entry for the stored item when the view is clicked. The request runs on
 * an IO thread and its result is delivered on the main thread to a subscriber that shows a loading
 * dialog.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.AfterSales;

import rx.android.schedulers.AndroidSchedulers;

class AfterSalesConfirmClickListener implements View.OnClickListener {
    final AfterSalesListActivity activity;
    final AfterSales sales;

    AfterSalesConfirmClickListener(AfterSalesListActivity activity, AfterSales sales) {
        this.activity = activity;
        this.sales = sales;
    }

    @Override
    public void onClick(View view) {
        // The subscriber receives this listener, so it can reach both the activity and the sales
        // record.
        ApiClient.getInstance().getAfterSalesService()
                .cancelAfterSales(sales.itemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelRefundSubscriber2(this, new LoadingDialog(activity)));
    }
}
