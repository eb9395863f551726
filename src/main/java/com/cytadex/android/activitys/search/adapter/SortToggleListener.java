package com.cytadex.android.activitys.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.vo.SaleAttributeNameVo;

/**
 * Handles a tap on a row's sort icon, switching that name between collapsed and expanded.
 */
class SortToggleListener implements View.OnClickListener {
    final SaleAttributeNameAdapter adapter;
    final int position;
    final SaleAttributeValueAdapter valueAdapter;

    SortToggleListener(SaleAttributeNameAdapter adapter, int position, SaleAttributeValueAdapter valueAdapter) {
        this.adapter = adapter;
        this.position = position;
        this.valueAdapter = valueAdapter;
    }

    @Override
    public void onClick(View v) {
        boolean nameIsChecked = adapter.attrNames.get(position).isNameIsChecked();
        if (!nameIsChecked) {
            ((ImageView) v).setImageResource(R.mipmap.sort_common_up);
        } else {
            ((ImageView) v).setImageResource(R.mipmap.sort_common_down);
        }
        // The values are drawn with the inverse of the flag as it was read, and that inverse is
        // stored. So after a tap, the shown state equals the stored flag, as after a bind.
        valueAdapter.updateValues(!nameIsChecked, adapter.attrNames.get(position).getSaleVo());
        adapter.attrNames.get(position).setNameIsChecked(!nameIsChecked);
    }
}
