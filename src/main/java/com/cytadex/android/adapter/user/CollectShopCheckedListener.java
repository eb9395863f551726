/*
 * Keeps CollectShopAdapter.checkedPositions holding only checked shop rows, keyed by the Integer
 * position tag on each checkbox. Unchecking removes the key, so no false entries are stored.
 */
package com.cytadex.android.adapter.user;

import android.widget.CompoundButton;

class CollectShopCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CollectShopAdapter adapter;

    CollectShopCheckedListener(CollectShopAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer position = (Integer) buttonView.getTag();
        if (isChecked) {
            this.adapter.checkedPositions.put(position, Boolean.valueOf(isChecked));
        } else {
            this.adapter.checkedPositions.remove(position);
        }
    }
}
