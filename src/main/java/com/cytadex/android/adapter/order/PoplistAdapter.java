/*
 * Fills each popup row with one option string. getView recycles rows through a ViewHolder kept in
 * the row's tag, so inflating and the ButterKnife lookup happen once per row view.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Rows of the choice popups (return type and cause): one text per option.
 */
public class PoplistAdapter extends BaseListAdapter<String> {

    public PoplistAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row. Inflate one and tag it with its
        // holder, which later calls read back.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.records_poplistview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, since a recycled row still shows the option it held before.
        holder.recordsPoplistviewItemtext.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.records_poplistview_itemtext)
        TextView recordsPoplistviewItemtext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
