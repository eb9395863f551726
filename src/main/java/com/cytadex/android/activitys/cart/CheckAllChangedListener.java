/*
 * Reacts to selection changes in the cart adapter. It recomputes the select-all state from the
 * items instead of using the callback's flag, swaps the check box drawable between red and gray,
 * and then refreshes the total.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.android.R;
import com.cytadex.android.adapter.cart.ShopCartAdapter2;

class CheckAllChangedListener implements ShopCartAdapter2.SelectionChangeListener {
    final NewShopCartActivity activity;

    CheckAllChangedListener(NewShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean isCheckAll) {
        activity.allSelected = activity.isAllChecked();
        if (activity.allSelected) {
            activity.allChekbox.setBackgroundResource(R.drawable.seletced_red);
        } else {
            activity.allChekbox.setBackgroundResource(R.drawable.selected_gray);
        }
        activity.updateTotal();
    }
}
