package com.cytadex.android.adapter.user;

import android.view.View;

import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.my.CollectShop;

import rx.android.schedulers.AndroidSchedulers;

class CollectShopCancelClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;
    final SwipeMenuLayout layout;
    final CollectShop shop;

    CollectShopCancelClickListener(CollectShopAdapter adapter, SwipeMenuLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
        this.shop = adapter.currentShop;
    }

    public void onClick(View v) {
        // Cancels this row's shop (the adapter's currentShop when the row was bound). The layout is
        // kept so its menu can be closed.
        ApiClient.getInstance().getShopApi().relinquishShop(this.shop.id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelCollectShopCallback(this));
    }
}
