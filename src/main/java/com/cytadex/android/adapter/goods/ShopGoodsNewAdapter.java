/*
 * Renders each Product as a shop list row with image, name, price, old price and units sold,
 * reusing the shop_goods_list_item layout. getView inflates that layout only when no recycled view
 * is given and otherwise reads the ViewHolder from the view's tag. For a non-null product, each
 * text it writes is set from its field or cleared when the field is null. The holder field is
 * replaced on every call, so getViewHolder returns the last bound row's holder.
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
public class ShopGoodsNewAdapter extends BaseListAdapter2<Product> {

    ViewHolder holder;

    public ViewHolder getViewHolder() {
        return holder;
    }

    public ShopGoodsNewAdapter(Context context) {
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
        Product product = getItem(position);
        if (product != null) {
            // Loads thumImage through AppUtils.loadImage with icon_bg as the fallback drawable and
            // 140 by 140 as the size arguments.
            AppUtils.loadImage(mContext, product.thumImage, holder.shopGoodsListItemImage, R.drawable.icon_bg, 140, 140);
            if (product.name != null) {
                holder.shopGoodsListItemName.setText(product.name);
            } else {
                holder.shopGoodsListItemName.setText("");
            }
            if (product.price != null) {
                // The "0.00" pattern pads to two decimals with at least one integer digit: 7
                // becomes ￥7.00 and 0.5 becomes ￥0.50.
                DecimalFormat df = new DecimalFormat("0.00");
                holder.shopGoodsListItemPrice.setText("￥"+df.format(product.price));
            } else {
                holder.shopGoodsListItemPrice.setText("");
            }
            if (product.oldPrice != null) {
                // The old price is shown unformatted, and the strike-through is applied only when
                // one is present. It is added to the paint's other flags.
                holder.shopGoodsListItemOldPrice.setText("￥"+product.oldPrice);
                holder.shopGoodsListItemOldPrice.getPaint().setFlags(holder.shopGoodsListItemOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.shopGoodsListItemOldPrice.setText("");
            }
            // The stock view shows the sold count here, prefixed with 已售, so 25 sold gives 已售25;
            // the stock field itself is not read.
            if (product.sold != null) {
               holder.shopGoodsListItemStock.setText("已售"+product.sold);
            } else {
               holder.shopGoodsListItemStock.setText("");
            }
        }
        return convertView;
    }

    /**
     * Inner holder with the same six view ids as the layout; ButterKnife fills them from the row
     * view in the constructor.
     */
    public class ViewHolder {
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
