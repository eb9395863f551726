/*
 * Grid adapter over a list of ProductCategoryTree sub-categories held by reference. Each cell
 * shows a name, in the highlight colour when its position equals selectedPosition and in grey
 * otherwise. getView reads the selection on every call, so it must be set before the grid binds
 * its cells.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.List;

/**
 * Grid of one group's mall sub-categories; the item at selectedPosition (-1: none) is highlighted.
 */
public class MallExpgridAdapter extends BaseAdapter {
    private Context context;
    private List<ProductCategoryTree> categories;
    /**
     * -1 matches no position, so no cell is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public MallExpgridAdapter(Context context, List<ProductCategoryTree> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Takes effect on the next getView call; this setter does not redraw the grid itself.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells. getItem and getView still need
        // a non-null list.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_shop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeGridItemText.setText(categories.get(position).name);
        // Set on every bind, because a recycled cell may still carry another position's colour.
        // For example, with selectedPosition 2 only the cell at position 2 gets #FF2772, and all
        // others get #333333.
        holder.typeGridItemText.setTextColor(Color.parseColor(selectedPosition == position ? "#FF2772" : "#333333"));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_grid_item_text)
        TextView typeGridItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
