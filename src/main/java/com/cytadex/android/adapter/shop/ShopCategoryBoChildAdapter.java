/*
 * Renders ShopCategoryBo items as text-only cells of the type_shop_item layout and recycles cells
 * through a ViewHolder tagged on each view. The cell at the base class's selectedPosition gets the
 * primary colour and the selection background. Every other cell gets the font colour on a
 * transparent background, and both cases use text size 14.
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
import com.cytadex.domain.shop.ShopCategoryBo;

public class ShopCategoryBoChildAdapter extends BaseListAdapter<ShopCategoryBo> {
    static class ViewHolder {
        @BindView(R.id.type_grid_item_text) TextView textView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);
    private int fontColor = ContextCompat.getColor(mContext, R.color.font);

    /**
     * Holds the padding of the first cell bound, in left, top, right, bottom order, and applies it
     * to every later cell.
     */
    private int[] paddings;

    public ShopCategoryBoChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A holder is inflated and tagged only when no recycled view is offered; otherwise the
        // tagged holder is reused.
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
        ShopCategoryBo bo = getItem(position);
        // When the name is null, nothing is set, so a recycled cell keeps the text, colour and
        // background of the item it last showed.
        if (bo.name != null) {
            holder.textView.setText(bo.name);
            if (selectedPosition == position) {
                holder.textView.setTextColor(primaryColor);
                // setTextSize with a plain number is read as scaled pixels, so 14 means 14sp.
                holder.textView.setTextSize(14);
                view.setBackgroundResource(R.color.selector_select_background);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                holder.textView.setTextColor(fontColor);
                holder.textView.setTextSize(14);
                view.setBackgroundResource(android.R.color.transparent);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        return view;
    }
}
