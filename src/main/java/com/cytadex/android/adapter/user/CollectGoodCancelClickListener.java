/*
 * Click handler for a row's cancel button in CollectGoodAdapter. It sends a relinquishProduct
 * request for the row's good and hands the reply to CancelCollectCallback. That callback reads
 * this listener's adapter and position, which are fixed when the listener is built. With no
 * network it only shows a toast.
 */
package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.my.CollectGood;

import rx.android.schedulers.AndroidSchedulers;

class CollectGoodCancelClickListener implements View.OnClickListener {
    final CollectGoodAdapter adapter;
    private final CollectGood good;
    final int position;

    CollectGoodCancelClickListener(CollectGoodAdapter adapter, CollectGood good, int position) {
        this.adapter = adapter;
        this.good = good;
        this.position = position;
    }

    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            // The request runs on the io scheduler and the reply is observed on the Android main
            // thread, where the callback changes the adapter's items.
            ApiClient.getInstance().getProductService().relinquishProduct(this.good.productId.longValue()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelCollectCallback(this));
        } else {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        }
    }
}
