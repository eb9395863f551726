/*
 * Shows express tracking entries as a timeline, in the reverse of the order they are supplied.
 * setItems reverses the list before passing it to the base adapter, and getView marks the first
 * row differently from the rest.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.order.Expressfollow;

import java.util.ArrayList;
import java.util.List;

public class ExpressinfoAdapter extends BaseListAdapter<Expressfollow> {

    private List<Expressfollow> expressItems;
    private String label;

    public ExpressinfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.express_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Expressfollow expressfollow = getItem(position);
        // Row 0 hides the connector line above it and gets the red point; every other row shows
        // the line and the plain point.
        if (position == 0) {
            holder.myExpressinfoTopline.setVisibility(View.INVISIBLE);
            holder.myExpressinfoStatuspoint.setImageResource(R.mipmap.icon_redpoint);
        } else {
            holder.myExpressinfoTopline.setVisibility(View.VISIBLE);
            holder.myExpressinfoStatuspoint.setImageResource(R.mipmap.icon_point);
        }
        // Missing text is cleared, but a null time leaves the recycled date text as it was.
        if (expressfollow.context != null) {
            holder.myExpressinfoStatus.setText(expressfollow.context);
        } else {
            holder.myExpressinfoStatus.setText("");
        }
        if (expressfollow.time != null) {
            holder.myExpressinfoDate.setText(expressfollow.time);
        }
        return convertView;
    }

    @Override
    public void setItems(List<Expressfollow> items) {
        super.setItems(reverseList(items));
    }

    private List<Expressfollow> reverseList(List<Expressfollow> items) {
        List<Expressfollow> newlist = new ArrayList<Expressfollow>();
        for (int i = 0; i < items.size(); i++) {
            // Index size - i - 1 walks from the end: with size 3, i = 0, 1, 2 reads 2, 1, 0.
            newlist.add(items.get(items.size() - i - 1));
        }
        return newlist;
    }

    static class ViewHolder {
        @BindView(R.id.my_expressinfo_topline)
        View myExpressinfoTopline;
        @BindView(R.id.my_expressinfo_statuspoint)
        ImageView myExpressinfoStatuspoint;
        @BindView(R.id.my_expressinfo_status)
        TextView myExpressinfoStatus;
        @BindView(R.id.my_expressinfo_date)
        TextView myExpressinfoDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
