/*
 * Lists sale attributes, one row per entry in attrNames, each with a name, an up or down icon and
 * a grid of the attribute's values. Every bind gives the row a new SaleAttributeValueAdapter and
 * new SortToggleListener and SaleAttributeItemClickListener objects. These objects hold the row
 * position, the value adapter and this adapter, change the flags inside attrNames, and redraw only
 * that row's grid.
 */
package com.cytadex.android.activitys.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.vo.SaleAttributeNameVo;

import java.util.List;

public class SaleAttributeNameAdapter extends BaseAdapter{
    private Context context;
    /**
     * Package-private so the two listeners can read and change its entries. It is the list the
     * caller passed in, and null yields no rows.
     */
    List<SaleAttributeNameVo> attrNames;

    public SaleAttributeNameAdapter(Context context,List<SaleAttributeNameVo> names) {
        this.context=context;
        attrNames=names;
    }

    @Override
    public int getCount() {
        return attrNames == null ? 0 : attrNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NameViewHolder holder;
        if (convertView == null) {
            holder = new NameViewHolder();
            convertView = View.inflate(context, R.layout.item_goods_attr_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.attr_list_name);
            holder.sortIcon = (ImageView) convertView.findViewById(R.id.attr_list_img);
            holder.valueGrid = (GridView) convertView.findViewById(R.id.attr_list_grid);
            // A transparent selector hides the grid's own press highlight, so the value cells'
            // backgrounds are the only sign of the checked state.
            holder.valueGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            convertView.setTag(holder);
        }else {
            holder = (NameViewHolder) convertView.getTag();
        }
        holder.nameView.setText(attrNames.get(position).getName());
        final SaleAttributeValueAdapter valueAdapter = new SaleAttributeValueAdapter(context);
        holder.valueGrid.setAdapter(valueAdapter);
        valueAdapter.updateValues(attrNames.get(position).isNameIsChecked(),attrNames.get(position).getSaleVo());
        // Both listeners are replaced on every bind, so a recycled row acts on the position it now
        // shows and not on the one it showed before.
        holder.sortIcon.setOnClickListener(new SortToggleListener(this, position, valueAdapter));
        holder.valueGrid.setOnItemClickListener(new SaleAttributeItemClickListener(this, position, holder, valueAdapter));
        return convertView;
    }

    static class NameViewHolder {
        public TextView nameView;
        public ImageView sortIcon;
        public GridView valueGrid;
    }


}
