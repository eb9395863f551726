/*
 * Renders each Product as a shop list row with image, name, subtitle, price, struck-through old
 * price and stock count. getView inflates shop_goods_list_item only when no recycled view is given
 * and keeps the ViewHolder in the view's tag. For a non-null product it sets each text from its
 * field, or clears it when the field is null. The image goes through AppUtils.loadImage with
 * icon_bg as the fallback drawable and 140 by 140 as the size arguments. The holder field is
 * replaced on each call, so getViewHolder returns the last bound row's holder.
 */
package com.cytadex.android.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.goods.Product;

import java.text.DecimalFormat;

/**
 *商城商品列表adapter
 */
public class ShopGoodsAdapter extends BaseListAdapter2<Product> {

    ViewHolder holder;

    public ViewHolder getViewHolder() {
        return holder;
    }

    public ShopGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.shop_goods_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Product  product= getItem(position);
        // A null item leaves the recycled view's previous content in place.
        if (product != null) {
            AppUtils.loadImage(mContext, product.thumImage, holder.shopGoodsListItemImage, R.drawable.icon_bg, 140, 140);
            if (product.name != null) {
                holder.shopGoodsListItemName.setText(product.name);
            } else {
                holder.shopGoodsListItemName.setText("");
            }
            if (product.subName != null) {
                holder.shopGoodsListItemSubName.setText(product.subName);
            } else {
                holder.shopGoodsListItemSubName.setText("");
            }
            if (product.price != null) {
                // The pattern "0.00" always shows two decimals and at least one integer digit: 12.3
                // gives "12.30" and 0.5 gives "0.50".
                DecimalFormat df = new DecimalFormat("0.00");
                holder.shopGoodsListItemPrice.setText("￥"+df.format(product.price));
            } else {
                holder.shopGoodsListItemPrice.setText("");
            }
            if (product.oldPrice != null) {
                // The old price is appended by string concatenation, so it uses the value's own
                // toString() instead of the two-decimal format: 12.3 stays "12.3", unlike the
                // price.
                holder.shopGoodsListItemOldPrice.setText("￥"+product.oldPrice);
            } else {
                holder.shopGoodsListItemOldPrice.setText("");
            }
            // This runs even when oldPrice is null. Strike-through is added to the paint's
            // existing flags.
            holder.shopGoodsListItemOldPrice.getPaint().setFlags(holder.shopGoodsListItemOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (product.stock != null) {
                // Stock is prefixed with 库存 and shown as is, so 8 gives 库存8.
                holder.shopGoodsListItemStock.setText("库存"+product.stock);
            } else {
                holder.shopGoodsListItemStock.setText("");
            }
        }
        return convertView;
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; ButterKnife fills its six
     * views from the row view in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.shop_goods_list_item_image)
        ImageView shopGoodsListItemImage;
        @BindView(R.id.shop_goods_list_item_name)
        TextView shopGoodsListItemName;
        @BindView(R.id.shop_goods_list_item_sub_name)
        TextView shopGoodsListItemSubName;
        @BindView(R.id.shop_goods_list_item_price)
        TextView shopGoodsListItemPrice;
        @BindView(R.id.shop_goods_list_item_old_price)
        TextView shopGoodsListItemOldPrice;
        @BindView(R.id.shop_goods_list_item_stock)
        TextView shopGoodsListItemStock;
        private final View rootView;

        ViewHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);
        }

        public void unbind() {
            ButterKnife.bind(this, this.rootView).unbind();

        }
    }
}
