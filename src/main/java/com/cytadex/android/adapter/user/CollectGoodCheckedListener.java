/*
 * Tracks the selection in CollectGoodAdapter.checkedMap. The map is keyed by the Integer position
 * stored as the checkbox tag and holds only checked rows, so its size equals the number of checked
 * rows.
 */
package com.cytadex.android.adapter.user;

import android.widget.CompoundButton;

class CollectGoodCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CollectGoodAdapter adapter;

    CollectGoodCheckedListener(CollectGoodAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer position = (Integer) buttonView.getTag();
        if (isChecked) {
            this.adapter.checkedMap.put(position, Boolean.valueOf(isChecked));
        } else {
            this.adapter.checkedMap.remove(position);
        }
    }
}
