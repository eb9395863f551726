/*
 * Renders CategorySubDto items by categoryName as cells of the type_shop_item layout and recycles
 * them through a ViewHolder tagged on each view. The cell whose position equals the base class's
 * selectedPosition gets the primary colour and the selection background. Every other non-null item
 * gets the font colour on a transparent background.
 */
package com.cytadex.android.adapter.shop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.search.CategorySubDto;

public class ShopSearchTypeSelectChildAdapter extends BaseListAdapter2<CategorySubDto> {
    static class ViewHolder {
        @BindView(R.id.type_grid_item_text) TextView textView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Both colours are resolved once when the adapter is built, not for each cell.
     */
    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);
    private int fontColor = ContextCompat.getColor(mContext, R.color.font);

    /**
     * Holds the padding of the first cell bound, in left, top, right, bottom order, and shares it
     * across all cells.
     */
    private int[] paddings;

    public ShopSearchTypeSelectChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A cell is inflated and tagged only when no recycled view is given; otherwise its
        // existing holder is read from the tag.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.type_shop_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // original paddings, re-applied after each background change
        if (paddings == null) {
            paddings = new int[] { view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() };
        }
        CategorySubDto bo = getItem(position);
        // A null item skips all binding, so the reused cell keeps its old text and styling.
        if (bo != null) {
            holder.textView.setText(bo.categoryName);
            if (selectedPosition == position) {
                holder.textView.setTextColor(primaryColor);
                view.setBackgroundResource(R.color.selector_select_background);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                holder.textView.setTextColor(fontColor);
                view.setBackgroundResource(android.R.color.transparent);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        return view;
    }
}
