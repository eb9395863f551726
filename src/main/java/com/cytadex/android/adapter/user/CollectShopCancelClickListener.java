package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;

class CollectShopCancelClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;
    final SwipeMenuLayout layout;

    CollectShopCancelClickListener(CollectShopAdapter adapter, SwipeMenuLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    public void onClick(View v) {
        // Cancels the shop the adapter holds as currentShop at click time, not a shop captured per
        // row. The layout is kept so its menu can be closed.
        ApiClient.getInstance().getShopApi().relinquishShop(this.adapter.currentShop.id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelCollectShopCallback(this));
    }
}
