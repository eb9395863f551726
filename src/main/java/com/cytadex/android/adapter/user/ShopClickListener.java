package com.cytadex.android.adapter.user;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.my.CollectShop;

class ShopClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;
    final CollectShop shop;

    ShopClickListener(CollectShopAdapter adapter) {
        this.adapter = adapter;
        this.shop = adapter.currentShop;
    }

    public void onClick(View v) {
        // Opens this row's shop (the adapter's currentShop when the row was bound). A null id shows
        // a toast instead of starting ShopActivity.
        if (this.shop.id != null) {
            Intent intent = new Intent(this.adapter.mContext, ShopActivity.class);
            // The id is sent as an int under SHOP_ID_EXTRA, so the receiving screen must read an
            // int extra.
            intent.putExtra("SHOP_ID_EXTRA", this.shop.id.intValue());
            this.adapter.mContext.startActivity(intent);
            return;
        }
        ToastUtils.showShort(this.adapter.mContext, "id为空");
    }
}
