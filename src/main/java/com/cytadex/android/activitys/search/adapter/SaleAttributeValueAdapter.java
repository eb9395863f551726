/*
 * Backs one attribute's value grid. updateValues fills the grid with all of the attribute's values
 * or only the first three, and getView draws each value as a text cell whose background and text
 * colour follow its checked flag. The internal list holds the same SaleAttributeVo objects as the
 * list passed in, so flags the listeners set show on the next redraw.
 */
package com.cytadex.android.activitys.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.vo.SaleAttributeVo;

import java.util.ArrayList;
import java.util.List;

public class SaleAttributeValueAdapter extends BaseAdapter{
    /**
     * Starts empty, so the grid shows no cells until updateValues runs.
     */
    private List<SaleAttributeVo> values= new ArrayList<>();
    private Context context;

    public SaleAttributeValueAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ValueViewHolder holder;
        if (convertView == null) {
            holder=new ValueViewHolder();
            convertView = View.inflate(context, R.layout.item_goods_attrs, null);
            holder.textView = (TextView) convertView.findViewById(R.id.attr_name);
            convertView.setTag(holder);
        } else {
            holder=(ValueViewHolder) convertView.getTag();
        }
            holder.textView.setText(values.get(position).getValue());
            // Checked values get the selected shape with white text, and the others get the
            // unselected shape with grey text. Both branches set both properties, so a recycled
            // cell carries no stale look.
            if (values.get(position).isChecked()) {
                holder.textView.setBackgroundResource(R.drawable.goods_attr_selected_shape);
                holder.textView.setTextColor(Color.WHITE);
            } else {
                holder.textView.setBackgroundResource(R.drawable.goods_attr_unselected_shape);
                holder.textView.setTextColor(Color.GRAY);
            }
        return convertView;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    public void updateValues(boolean flag,List<SaleAttributeVo> list){
        // A null or empty list returns before the clear, so the grid keeps whatever it showed
        // before.
        if (list == null || list.size() == 0) {
            return;
        }
        values.clear();
        // For five values, true shows all five and false shows the first three. For two values,
        // either flag shows both.
        if (flag) {
            values.addAll(list);
        } else {
            // the collapsed list shows at most the first three values
            for (int i = 0; i < list.size() && i < 3; i++) {
                values.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }
    static class ValueViewHolder {
        public TextView textView;
    }

}
