/*
 * Click handler for the cancel action on a collected-good row in CollectGoodItemAdapter. It sends
 * relinquishProduct for the good's productId and hands the reply to CancelCollectItemCallback when
 * the network is available. The callback uses this listener's position to remove the row, its good
 * to find the matching product, and its holder to close the swipe menu.
 */
package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.my.CollectGood;

import rx.android.schedulers.AndroidSchedulers;

class CollectGoodItemCancelClickListener implements View.OnClickListener {
    final CollectGoodItemAdapter adapter;
    final CollectGood good;
    final CollectGoodItemAdapter.CollectGoodViewHolder holder;
    final int position;

    CollectGoodItemCancelClickListener(CollectGoodItemAdapter adapter, CollectGood good, int position, CollectGoodItemAdapter.CollectGoodViewHolder holder) {
        this.adapter = adapter;
        this.good = good;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            // The reply is observed on the main thread, so the callback's list edits and menu
            // close run on the UI thread.
            ApiClient.getInstance().getProductService().relinquishProduct(this.good.productId.longValue()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelCollectItemCallback(this));
        } else {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        }
    }
}
