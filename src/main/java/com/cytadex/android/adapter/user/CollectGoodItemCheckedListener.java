/*
 * Keeps CollectGoodItemAdapter.checkedPositions holding only the checked row positions, read from
 * each checkbox's Integer tag. After each change it enables the cancel button through
 * selectAllListener when at least one row is checked.
 */
package com.cytadex.android.adapter.user;

import android.widget.CompoundButton;

class CollectGoodItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CollectGoodItemAdapter adapter;

    CollectGoodItemCheckedListener(CollectGoodItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer position = (Integer) buttonView.getTag();
        if (isChecked) {
            this.adapter.checkedPositions.put(position, Boolean.valueOf(isChecked));
        } else {
            this.adapter.checkedPositions.remove(position);
        }
        // For example, checking rows 0 and 3 gives {0, 3}; unchecking 3 keeps the button on, and
        // then unchecking 0 empties the map and turns it off.
        if (this.adapter.checkedPositions.isEmpty()) {
            this.adapter.selectAllListener.updateCancelButton(false);
        } else {
            this.adapter.selectAllListener.updateCancelButton(true);
        }
    }
}
