/*
 * Renders ShopCategoryBo items as rows of the nav_menu_item layout and reuses recycled rows
 * through a ViewHolder stored as each view's tag. Each row shows the item's name. When its
 * position equals the base class's selectedPosition, the row gets the primary text colour on the
 * selection background; otherwise it gets the font colour on white.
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
import com.cytadex.domain.shop.ShopCategoryBo;

public class ShopCategoryBoAdapter extends BaseListAdapter<ShopCategoryBo> {

    /**
     * Both colours are resolved once per adapter instance, when it is constructed, rather than on
     * every getView call.
     */
    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);
    private int fontColor = ContextCompat.getColor(mContext, R.color.font);

    /**
     * Holds left, top, right and bottom padding read from the first row view this adapter binds.
     * One array serves every row, so all rows are assumed to share that padding.
     */
    private int[] paddings;


    public ShopCategoryBoAdapter(Context context) {
        super(context);
    }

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
        // A null view means there is no recycled row to reuse, so one is inflated and tagged with
        // its holder; later calls take the holder from the tag instead of looking the views up
        // again.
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
        ShopCategoryBo bo = getItem(position);
        // A null name clears the text, so a recycled row does not keep the previous item's name.
        if (bo.name != null) {
            holder.nameView.setText(bo.getName());
        } else {
            holder.nameView.setText(null);
        }
            if (selectedPosition == position) {
                holder.nameView.setTextColor(primaryColor);
                view.setBackgroundResource(R.color.selector_select_background);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                holder.nameView.setTextColor(fontColor);
                view.setBackgroundResource(android.R.color.white);
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        return view;
    }
}
