/*
 * Click handler that opens NewMallGoodListActivity from the cart fragment.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.mall.NewMallGoodListActivity;

/**
 * 开启商品列表框
 * 1.打开好物列表的事件
 */
class OpenGoodListClickListener implements View.OnClickListener {
    final ShopCartFragment fragment;

    OpenGoodListClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NewMallGoodListActivity.class);
        // Uses request code 1, the same code the login launches in this package use.
        fragment.startActivityForResult(intent, 1);
    }
}
