/*
 * Opens the spec editor when a cart row's spec text is tapped. The adapter position selects the
 * cart line, and a new CarGoodDialog is built from that line's inventory, id and product spec id.
 * It replaces any dialog the activity held, and ModifySpecSubscriber2 later dismisses it through
 * the same field.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.android.adapter.cart.ShopCartAdapter2;
import com.cytadex.android.widget.goods.CarGoodDialog;
import com.cytadex.domain.car.ShopCarBean;

class OpenGoodDialogListener implements ShopCartAdapter2.SpecExpandListener {
    final NewShopCartActivity activity;

    OpenGoodDialogListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpecExpand(int position, TextView textView) {
        // position indexes cartAdapter.getItems() directly.
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean = activity.cartAdapter.getItems().get(position);
        if (activity.carGoodDialog != null) {
            activity.carGoodDialog = null;
        }
        activity.carGoodDialog = new CarGoodDialog(activity, bean, activity, bean.getInventory(), bean.getId().intValue(), bean.getProductSpecId().intValue());
        activity.carGoodDialog.show();
    }
}
