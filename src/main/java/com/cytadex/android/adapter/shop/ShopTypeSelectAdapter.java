/*
 * Renders ShopClass items by getName() in nav_menu_item rows and recycles rows through a
 * ViewHolder tagged on each view. Highlighting follows the base class's selectedPosition. That row
 * gets the primary text colour on the selection background, and every other non-null row gets the
 * font colour on white.
 */
package com.cytadex.android.adapter.shop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.shop.ShopClass;

public class ShopTypeSelectAdapter extends BaseListAdapter<ShopClass> {

    private boolean selectable = true;

    public ShopTypeSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the selectable flag and resolves both text colours from resources before any row is
     * bound.
     */
    public ShopTypeSelectAdapter(Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
    }

    private int primaryColor;
    private int fontColor;

    /**
     * Holds the padding of the first row view, in left, top, right, bottom order, and applies it
     * to every row after its background is set.
     */
    private int[] paddings;


    /**
     * imageView is bound, but getView never sets it, so it shows whatever the layout provides.
     */
    static class ViewHolder {
        @BindView(R.id.type_item_image) ImageView imageView;
        @BindView(R.id.type_item_name) TextView nameView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated and tagged only when no recycled view is passed in.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.nav_menu_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // original paddings, re-applied after each background change
        if (paddings == null) {
            paddings = new int[] { view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() };
        }
        ShopClass shopClass = getItem(position);
        // A null item skips all binding, so a recycled row keeps its earlier text and highlight.
        if (shopClass != null) {
            holder.nameView.setText(shopClass.getName());
            if (selectedPosition == position) {
                holder.nameView.setTextColor(primaryColor);
                view.setBackgroundResource(R.color.selector_select_background);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                holder.nameView.setTextColor(fontColor);
                view.setBackgroundResource(android.R.color.white);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        return view;
    }
}
