/*
 * Handles a tap on one value cell in an attribute row's value grid. It flips that value's checked
 * flag and clears every other value of the same attribute, so at most one value per attribute
 * stays checked. It then sets the row's sort icon from the attribute's expanded flag and redraws
 * the grid through the row's SaleAttributeValueAdapter.
 */
package com.cytadex.android.activitys.search.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.vo.SaleAttributeNameVo;
import com.cytadex.android.activitys.search.vo.SaleAttributeVo;

class SaleAttributeItemClickListener implements AdapterView.OnItemClickListener {
    final SaleAttributeNameAdapter adapter;
    final int position;
    final SaleAttributeNameAdapter.NameViewHolder holder;
    final SaleAttributeValueAdapter valueAdapter;

    SaleAttributeItemClickListener(SaleAttributeNameAdapter adapter, int position, SaleAttributeNameAdapter.NameViewHolder holder, SaleAttributeValueAdapter valueAdapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.valueAdapter = valueAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
        // position picks the attribute row and position1 the tapped cell. The collapsed grid shows
        // a prefix of getSaleVo, so the cell index equals the list index. Tapping a value that is
        // already checked unchecks it, which leaves no value of that attribute checked.
        adapter.attrNames.get(position).getSaleVo().get(position1).setChecked(!adapter.attrNames.get(position).getSaleVo().get(position1).isChecked());
        for (int i = 0; i < adapter.attrNames.get(position).getSaleVo().size(); i++) {
            if (i != position1) {
                adapter.attrNames.get(position).getSaleVo().get(i).setChecked(false);
            }
        }
        if (adapter.attrNames.get(position).isNameIsChecked()) {
            holder.sortIcon.setImageResource(R.mipmap.sort_common_up);
        } else {
            holder.sortIcon.setImageResource(R.mipmap.sort_common_down);
        }
        // The bind and the sort toggle leave the shown state equal to the stored flag.
        // Redrawing with that flag keeps the row collapsed or expanded as it was.
        valueAdapter.updateValues(adapter.attrNames.get(position).isNameIsChecked(), adapter.attrNames.get(position).getSaleVo());
    }
}
