/*
 * Renders CategoryDTO items by categoryName in nav_menu_item rows and recycles rows through a
 * ViewHolder tagged on each view. Each bound item is logged at debug level. The row at the base
 * class's selectedPosition gets the primary colour on the selection background; other rows get the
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
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.search.CategoryDTO;
import com.cytadex.util.LogUtils;

public class ShopSearchAdapter extends BaseListAdapter2<CategoryDTO> {

    private boolean selectable = true;

    public ShopSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the selectable flag and resolves the primary and font colours from resources for
     * getView to use.
     */
    public ShopSearchAdapter(Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
    }

    private int primaryColor;
    private int fontColor;

    /**
     * Holds the padding of the first row this adapter sees, in left, top, right, bottom order, and
     * reuses it for every row.
     */
    private int[] paddings;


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
        // A row is inflated and tagged with a new holder only when no recycled view is passed in.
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
        CategoryDTO shopClass = getItem(position);
        // A null item leaves a recycled row exactly as it was, including its selection styling.
        if (shopClass != null) {
            // Logs the category name under the ShopTypeSelectDialog tag on each non-null bind, so
            // scrolling writes one line per row shown.
            LogUtils.debug("ShopTypeSelectDialog", "---adapter中的值--->" + shopClass.categoryName);
            holder.nameView.setText(shopClass.categoryName);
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
