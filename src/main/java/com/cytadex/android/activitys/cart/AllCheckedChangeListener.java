/*
 * Keeps the select-all checkbox in step with the cart's item selection. On any selection change it
 * recomputes allChoosed from the fragment, paints the box red or gray, and then calls
 * refreshTotal.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.R;
import com.cytadex.android.adapter.cart.ShopCartAdapter2;

class AllCheckedChangeListener implements ShopCartAdapter2.SelectionChangeListener {
    final ShopCartFragment fragment;

    AllCheckedChangeListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        //全选按钮的切换效果
        fragment.allChoosed = fragment.isAllChoosed();
        if (fragment.allChoosed) {
            fragment.allChekbox.setBackgroundResource(R.drawable.seletced_red);
        } else {
            fragment.allChekbox.setBackgroundResource(R.drawable.selected_gray);
        }
        fragment.refreshTotal();
    }

}
