/*
 * Grid adapter of price-range labels where each row is a CheckBox and one row at a time is meant
 * to be checked. setItems must run before the grid renders, since it appends one false entry per
 * item to checkedStates, which getView reads by position. toggleItem unchecks the previously
 * selected row, flips the tapped one and redraws; clearSelection unchecks every row.
 */
package com.cytadex.android.activitys.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.widget.XGridView;
import com.cytadex.components.adapter.BaseListAdapter2;

import java.util.List;
import java.util.Vector;

public class PriceAdapter extends BaseListAdapter2<String> {

    private final XGridView gridView;

    public PriceAdapter(Context context, XGridView gridView) {
        super(context);
        this.gridView = gridView;
    }

    /**
     * Index of the last toggled row, or -1 before any toggle; clearSelection leaves it unchanged.
     */
    private int selectedIndex = -1;
    private Vector<Boolean> checkedStates = new Vector<Boolean>();

    public class ViewHolder {
        private final View rootView;

        @BindView(R.id.ItemText)
        CheckBox ItemText;

        ViewHolder(View view) {
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.search_price_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String item = getItem(position);
        holder.ItemText.setText(item);
        if (checkedStates.elementAt(position)) {
            holder.ItemText.setChecked(true);
        } else {
            holder.ItemText.setChecked(false);
        }
        return view;
    }

    /**
     * Example: with row 2 selected, tapping row 4 sets row 2 false and flips row 4 to true;
     * tapping row 2 again sets it false then flips it back to true, so it stays checked.
     */
    public void toggleItem(int position) {
        if (selectedIndex != -1) {
            checkedStates.setElementAt(false, selectedIndex);
        }
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<String> items) {
        super.setItems(items);
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    public void clearSelection() {
        if (checkedStates.size() > 0 && getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                checkedStates.setElementAt(false, i);
            }
        }
        notifyDataSetChanged();
    }
}
