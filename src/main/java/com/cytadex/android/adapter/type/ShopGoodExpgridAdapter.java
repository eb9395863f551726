/*
 * Flat adapter that shows one ShopCategoryBo name per type_shop_item cell, drawing the cell at
 * selectedPosition in the highlight color and every other cell in the default color. The list is
 * the caller's own, so clearItems empties it in place, and it refreshes only when items were
 * actually removed.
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
import com.cytadex.domain.shop.ShopCategoryBo;

import java.util.List;

public class ShopGoodExpgridAdapter extends BaseAdapter {
    private Context context;
    private List<ShopCategoryBo> shopCategories;
    /**
     * -1 means no cell is highlighted; setSelectedPosition does not refresh the view by itself.
     */
    private int selectedPosition = -1;

    public ShopGoodExpgridAdapter(Context context, List<ShopCategoryBo> shopCategories) {
        this.context = context;
        this.shopCategories = shopCategories;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void clearItems() {
        // When the list is null or already empty, nothing is cleared and no refresh is sent.
        if (shopCategories != null && shopCategories.size() > 0) {
            shopCategories.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return (shopCategories == null || shopCategories.size() == 0) ? 0
                : shopCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return shopCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_shop_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopCategoryBo category = shopCategories.get(position);
        // When the name is null, neither text nor color is updated, so a recycled cell keeps its
        // old content.
        if (category.name != null) {
            holder.typeGridItemText.setText(category.name);
            // For example, with selectedPosition 2 only the third cell gets the highlight color.
            if (selectedPosition == position) {
                holder.typeGridItemText.setTextColor(Color.parseColor("#FF2772"));
            } else {
                holder.typeGridItemText.setTextColor(Color.parseColor("#333333"));
            }

        }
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
