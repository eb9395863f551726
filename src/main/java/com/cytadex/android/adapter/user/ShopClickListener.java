package com.cytadex.android.adapter.user;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.shop.ShopActivity;
import com.cytadex.android.widget.toast.ToastUtils;

class ShopClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;

    ShopClickListener(CollectShopAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // Opens the adapter's currentShop. A null id shows a toast instead of starting
        // ShopActivity.
        if (this.adapter.currentShop.id != null) {
            Intent intent = new Intent(this.adapter.mContext, ShopActivity.class);
            // The id is sent as an int under SHOP_ID_EXTRA, so the receiving screen must read an
            // int extra.
            intent.putExtra("SHOP_ID_EXTRA", this.adapter.currentShop.id.intValue());
            this.adapter.mContext.startActivity(intent);
            return;
        }
        ToastUtils.showShort(this.adapter.mContext, "id为空");
    }
}
