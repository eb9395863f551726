/*
 * Reacts to quantity changes on a cart row. It records the new quantity and row position on the
 * fragment, then either opens a numeric input dialog when isbutton is true or sends the update at
 * once through updateCartNumber. The dialog's confirm and cancel listeners receive this listener
 * to reach the fragment. fragment.currentNumber is the shared value that the confirm step and the
 * response subscriber later read.
 */
package com.cytadex.android.activitys.cart;

import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.adapter.cart.ShopCartAdapter2;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

/**
 * 商品数字的上下减变化
 * 1.数据item的编辑监听
 */
class CartNumberClickListener implements ShopCartAdapter2.QuantityChangeListener {

    final ShopCartFragment fragment;

    CartNumberClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onQuantityChanged(int position, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item, int newQuantity, boolean isbutton, TextView tvCount) {
        // 可输入的数量上限，库存小于200时取库存
        int inventory=200;
        fragment.currentNumber = newQuantity;//记录着数量的改变
        fragment.selectedPosition = position;
        if (isbutton){
            //获取库存数
            if(item.getInventory()!=null  && item.getInventory()<200){
                inventory = item.getInventory();
            }
            LogUtils.error(ShopCartFragment.TAG2, "onMiddleTextNumClicked()---inventory--->" + inventory);

            final ShopCarNumDialog2 shopCarNumDialog = new ShopCarNumDialog2(fragment.getActivity());

            ShopCarNumberView numberView = (ShopCarNumberView) shopCarNumDialog.getDialog().findViewById(R.id.shopcar_num);
            numberView.setNumber(fragment.currentNumber);
            numberView.setMaxValue(inventory);
            shopCarNumDialog.setCancelListener(new NumberDialogCancelListener(this,shopCarNumDialog));
            shopCarNumDialog.setConfirmListener(new NumberDialogConfirmListener(this,item,tvCount,numberView,shopCarNumDialog));
            shopCarNumDialog.show();
        }else{
            // No input dialog is involved on this path, so null is passed for both the number view
            // and the dialog.
            fragment.updateCartNumber(item, fragment.currentNumber, tvCount, null, null);
        }

    }
}
