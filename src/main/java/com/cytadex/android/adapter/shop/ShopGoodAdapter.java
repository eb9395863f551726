/*
 * Renders Product items as rows of the shopgood_listview_item layout, each showing a thumbnail,
 * name, sub-name and price. getView recycles rows through a tagged ViewHolder and stores the
 * holder it last bound in the viewHolder field, which getViewHolder returns.
 */
package com.cytadex.android.adapter.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.goods.Product;

public class ShopGoodAdapter extends BaseListAdapter<Product> {
    /**
     * Overwritten on every getView call, so it refers to whichever row was bound most recently,
     * not to any fixed row.
     */
    ViewHolder viewHolder;

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public ShopGoodAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            itemView = getLayoutInflater().inflate(R.layout.shopgood_listview_item, viewGroup, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        Product item = getItem(position);
        // A null item skips all binding, so a recycled row keeps its previous image and text.
        if (item != null) {

            AppUtils.loadImage(mContext, item.thumImage, viewHolder.shopgoodsItemImage, R.drawable.icon_bg, 140, 140);

            // Each null text field is set to an empty string, so a recycled row never shows the
            // previous product's value.
            if (item.name != null) {
                viewHolder.goodsItemName.setText(item.name);
            } else {
                viewHolder.goodsItemName.setText("");
            }

            if (item.subName != null) {
                viewHolder.shopgoodsItemSubName.setText(item.subName);
            } else {
                viewHolder.shopgoodsItemSubName.setText("");
            }

            if (item.price != null) {
                // The price is shown as its double value, so 12.5 becomes "12.5" and 3 becomes
                // "3.0".
                viewHolder.shopgoodsItemPrice.setText(item.price.doubleValue() + "");
            } else {
                viewHolder.shopgoodsItemPrice.setText("");
            }
        }
        return itemView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its four
     * view fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder {
        @BindView(R.id.shopgoods_item_image)
        ImageView shopgoodsItemImage;
        @BindView(R.id.shopgoods_item__name)
        TextView goodsItemName;
        @BindView(R.id.shopgoods_item_sub_name)
        TextView shopgoodsItemSubName;
        @BindView(R.id.shopgoods_item_price)
        TextView shopgoodsItemPrice;

        private final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        /**
         * Binds the root view again and immediately calls unbind on the Unbinder that this new
         * binding returns.
         */
        public void unbind25() {
            ButterKnife.bind(this, this.rootView).unbind();
        }
    }
}
