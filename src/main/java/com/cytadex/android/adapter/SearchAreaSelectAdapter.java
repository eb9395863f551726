/*
 * List adapter for RegionDtoList items, built on BaseListAdapter2, that shows each region name in
 * a reusable row. The row at selectedPosition gets the primary text color and a selection
 * background, and every other row gets the font color on white. Rows are recycled through a tag
 * that holds their ViewHolder. Each bound name is also written to the debug log.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.samecity.RegionDtoList;
import com.cytadex.util.LogUtils;

public class SearchAreaSelectAdapter extends BaseListAdapter2<RegionDtoList> {
    private int defaultIndex = 0;
    /**
     * Padding of the first row built, captured once and reapplied to every row.
     */
    private int[] paddings;
    /**
     * Both colors are resolved once in the constructor, not on each bind.
     */
    private int primaryColor;
    private int fontColor;

    public SearchAreaSelectAdapter(Context context) {
        super(context);
        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.buss_select_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Setting a background can replace a view's padding with the drawable's padding. This
        // saves the original padding, which is restored after each background change.
        if (paddings == null) {
            paddings = new int[] {
                    convertView.getPaddingLeft(),
                    convertView.getPaddingTop(),
                    convertView.getPaddingRight(),
                    convertView.getPaddingBottom()
            };
        }
        RegionDtoList item = getItem(position);
        // A null item leaves a recycled row showing its previous content.
        if (item != null) {
            // Logs every bound region name at debug level under the BussSelectDialog tag.
            LogUtils.debug("BussSelectDialog", "----------------adapter的值----------->"+item.regionName);
            holder.nameView.setText(item.regionName);
            // selectedPosition comes from the base adapter; only the row that matches it is
            // highlighted.
            if (selectedPosition == position) {
                holder.nameView.setTextColor(primaryColor);
                convertView.setBackgroundResource(R.color.selector_select_background);
                convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                holder.nameView.setTextColor(fontColor);
                convertView.setBackgroundResource(android.R.color.white);
                convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.buss_select_item_name)
        TextView nameView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
