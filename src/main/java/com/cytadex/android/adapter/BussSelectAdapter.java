/*
 * List adapter for Buss items. Each row shows the name and an image that is visible only on the
 * row at the base adapter's selectedPosition. Rows are recycled through a tag holding their
 * ViewHolder, and every bound row gets back the padding of the first row built.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.common.Buss;

public class BussSelectAdapter extends BaseListAdapter<Buss> {
    private int initialPosition = 0;
    /**
     * Padding read from the first row built; saved once and set back on each bound row.
     */
    private int[] paddings;

    public BussSelectAdapter(Context context) {
        super(context);
    }

    public BussSelectAdapter(Context context, int position) {
        super(context);
        initialPosition = position;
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
        if (paddings == null) {
            paddings = new int[] {
                    convertView.getPaddingLeft(),
                    convertView.getPaddingTop(),
                    convertView.getPaddingRight(),
                    convertView.getPaddingBottom()
            };
        }
        Buss item = getItem(position);
        // A null item leaves a recycled row as it was.
        if (item != null) {
            holder.nameView.setText(item.name);
            if (selectedPosition == position) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image's space, so names stay aligned whether or not a row is
                // selected.
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.buss_select_item_image)
        ImageView imageView;
        @BindView(R.id.buss_select_item_name)
        TextView nameView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
