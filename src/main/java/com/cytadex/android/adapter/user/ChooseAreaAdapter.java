/*
 * Binds Area rows from choose_area_item through a ViewHolder stored in each row's tag. Views are
 * looked up only when a row is first inflated, and recycled rows reuse them.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.adapter.BaseListAdapter;

/**
 * One row per area, showing its name; the screens open the next level on a row click.
 */
public class ChooseAreaAdapter extends BaseListAdapter<Area> {

    public ChooseAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate creates a holder; recycled rows read theirs back from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.choose_area_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Area item = getItem(position);
        // A null item skips setText and leaves whatever text the row view already has.
        if (item != null) {
            holder.textChooseArea.setText(item.getName());
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills both fields, so a holder can be used as soon as it
     * is created.
     */
    static class ViewHolder {
        @BindView(R.id.text_choose_area)
        TextView textChooseArea;
        @BindView(R.id.btn_choose_area)
        RelativeLayout btnChooseArea;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
