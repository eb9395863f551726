/*
 * List adapter over drawable resource ids. Every row shows the image for its id above the same
 * fixed caption text. Items are handed in through the constructor, and rows are recycled through a
 * tag holding their ViewHolder.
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

import java.util.List;

public class NormalHomeTypeAdapter extends BaseListAdapter<Integer> {
    public NormalHomeTypeAdapter(Context context, List<Integer> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.normal_home_type_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each item is a drawable resource id, unboxed to int for setImageResource.
        int resource = getItem(position);
        // The caption is a fixed string, so only the image differs between rows.
        holder.homeTypeItemText.setText("默认");
        holder.homeTypeItemImage.setImageResource(resource);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.home_type_item_image)
        ImageView homeTypeItemImage;

        @BindView(R.id.home_type_item_text)
        TextView homeTypeItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
