/*
 * Renders ShopClass items by name as cells of the type_shop_item layout and recycles them through
 * a ViewHolder tagged on each view. The cell at the base class's selectedPosition gets the primary
 * colour and the selection background; the others get the font colour on a transparent background.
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
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.shop.ShopClass;

public class ShopTypeSelectChildAdapter extends BaseListAdapter<ShopClass> {
    static class ViewHolder {
        @BindView(R.id.type_grid_item_text) TextView textView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);
    private int fontColor = ContextCompat.getColor(mContext, R.color.font);

    /**
     * Holds the padding of the first cell bound, in left, top, right, bottom order, and reuses it
     * for every cell.
     */
    private int[] paddings;

    public ShopTypeSelectChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A cell is inflated and tagged only when no recycled view is offered.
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
        ShopClass bo = getItem(position);
        // A null item skips all binding, so a recycled cell keeps its old text and styling.
        if (bo != null) {
            holder.textView.setText(bo.name);
            // With selectedPosition set to 2, only the cell at position 2 is highlighted;
            // positions 0, 1 and 3 onward use the plain style.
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
