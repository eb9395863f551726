/*
 * Opens the spec-editing dialog for a cart item when its spec row is expanded, building a new
 * CarGoodDialog each time from the item's inventory, id and spec id.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.android.adapter.cart.ShopCartAdapter2;
import com.cytadex.android.widget.goods.CarGoodDialog;
import com.cytadex.domain.car.ShopCarBean;

/**
 * 修改筐内商品的规格提交
 * 1.修改筐内商品的规格提交
 */
class CarGoodDialogListener implements ShopCartAdapter2.SpecExpandListener {

   final ShopCartFragment fragment;

    CarGoodDialogListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onSpecExpand(int position, TextView checkView) {
        // position indexes cartAdapter's items.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean = fragment.cartAdapter.getItems().get(position);
        // The earlier dialog reference is dropped, not dismissed, before the new one replaces it.
        if (fragment.carGoodDialog != null) {
            fragment.carGoodDialog = null;
        }
        // intValue() is called on id and productSpecId, so both must be non-null.
        fragment.carGoodDialog = new CarGoodDialog(fragment.getContext(), bean, fragment, bean.getInventory(),bean.getId().intValue(),bean.getProductSpecId().intValue());
        fragment.carGoodDialog.show();
    }
}
