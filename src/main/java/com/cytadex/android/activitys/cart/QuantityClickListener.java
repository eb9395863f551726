/*
 * Receives quantity changes from cart rows. The new quantity and the row position are first stored
 * on the activity in currentNumber and pendingCount. A direct change is sent at once through
 * changeItemNumber, with no number view or dialog. A tap that asks to modify opens a
 * ShopCarNumDialog2 whose cancel button is wired to DismissClickListener2 and whose confirm button
 * is wired to ConfirmQuantityClickListener.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.adapter.cart.ShopCartAdapter2;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class QuantityClickListener implements ShopCartAdapter2.QuantityChangeListener {
    final NewShopCartActivity activity;

    QuantityClickListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuantityChanged(int position, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartDtoListBean, int quantity, boolean isModify, TextView textView) {
        activity.currentNumber = quantity;
        activity.pendingCount = position;
        if (!isModify) {
            activity.changeItemNumber(cartDtoListBean, activity.currentNumber, textView, null, null);
        } else {
            // at most 200, or the inventory when it is lower
            int num = 200;
            // With an inventory of 35 the maximum becomes 35; with a null inventory, or one of
            // 500, it stays 200.
            if (cartDtoListBean.getInventory() != null && cartDtoListBean.getInventory() < 200) {
                num = cartDtoListBean.getInventory();
            }
            LogUtils.error(NewShopCartActivity.TAG, "onMiddleTextNumClicked()---inventory--->" + num);
            final ShopCarNumDialog2 shopCarNumDialog2 = new ShopCarNumDialog2(activity);
            // The number view comes from the dialog's own layout and is handed to the confirm
            // listener so that the response can update it.
            ShopCarNumberView shopcarnum = (ShopCarNumberView) shopCarNumDialog2.getDialog().findViewById(R.id.shopcar_num);
            shopcarnum.setNumber(activity.currentNumber);
            shopcarnum.setMaxValue(num);
            shopCarNumDialog2.setCancelListener(new DismissClickListener2(this, shopCarNumDialog2));
            shopCarNumDialog2.setConfirmListener(new ConfirmQuantityClickListener(this, cartDtoListBean, textView, shopcarnum, shopCarNumDialog2));
            shopCarNumDialog2.show();
        }
    }
}
