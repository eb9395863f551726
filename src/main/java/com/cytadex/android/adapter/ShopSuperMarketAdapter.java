/*
 * Renders Shop objects as supermarket rows of shop_list_item, reusing row views through a holder
 * kept in the view tag. getView fills logo, name, stars, average price, deduction rate, distance
 * and the first hot-goods item. Each optional block is hidden when its value is missing, empty or
 * not positive.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.ScoreView;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.shop.Shop;
import com.cytadex.util.DistanceFormatter;

public class ShopSuperMarketAdapter extends BaseListAdapter2<Shop> {

    public ShopSuperMarketAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is a local variable, so unlike the other shop adapters no reference to the
        // last bound row is kept.
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.shop_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Shop shop = getItem(position);
        if (shop != null) {
            AppUtils.loadImage(mContext, shop.logo, holder.logoView,
                    R.drawable.icon_bg, 160, 160);
            holder.shopNameView.setText(shop.name);
            // A missing score sets zero rather than resetting stars, so every row explicitly
            // overwrites the previous rating.
            if (shop.score != null) {
                holder.scoreView.setScore(shop.score.intValue());
            } else {
                holder.scoreView.setScore(0);
            }

            // Only a positive average price is shown, so 35 becomes 人均￥35. Null or zero hides the
            // label.
            if (shop.avgprice != null && shop.avgprice.intValue() > 0) {
                holder.avgPriceView.setVisibility(View.VISIBLE);
                holder.avgPriceView.setText("人均￥" + shop.avgprice);
            } else {
                holder.avgPriceView.setVisibility(View.GONE);
            }

            //商家抵扣
			if (shop.voucherRate != null && shop.voucherRate > 0) {
				holder.shopDeductionView.setVisibility(View.VISIBLE);
				// The rate is a fraction: 0.1 shows as 10%, and the percent is rounded to the
				// nearest whole number.
				holder.shopDeductionView.setText("买单抵扣"+ Math.round(shop.voucherRate * 100)+"%" );
			} else {
				holder.shopDeductionView.setVisibility(View.GONE);
			}
            // The distance goes to DistanceFormatter as a float, keeping any fraction. Null or
            // non-positive values hide the label.
            if (shop.distance != null && shop.distance > 0) {
                holder.distanceView.setVisibility(View.VISIBLE);
                holder.distanceView.setText(DistanceFormatter.format(shop.distance.floatValue()));
            } else {
                holder.distanceView.setVisibility(View.GONE);
            }

            // Only the first product of hotGoods is displayed, and a null or empty list hides the
            // whole block. Name, price and vouchers are concatenated as their string forms.
            if (shop.hotGoods != null && shop.hotGoods.size() > 0) {
                holder.hotGoodsLayout.setVisibility(View.VISIBLE);
                Product hotGoods = shop.hotGoods.get(0);
                holder.hotGoodsRemarkView.setText(hotGoods.name);
                holder.hotGoodsPriceView.setText("￥" + hotGoods.price);
                holder.hotGoodsVouchersView.setText("可抵扣" + hotGoods.vouchers + "优券");
            } else {
                holder.hotGoodsLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Static holder whose ten fields ButterKnife fills through ShopSuperMarketViewHolderUnbinder.
     * Unlike the other holders for this layout, it has no street field.
     */
    static class ViewHolder {
        @BindView(R.id.shop_list_item_name)
        TextView shopNameView;
        @BindView(R.id.shop_list_item_deduction)	TextView shopDeductionView;
        @BindView(R.id.shop_list_item_logo)
        ImageView logoView;
        @BindView(R.id.shop_list_item_score)
        ScoreView scoreView;
        @BindView(R.id.shop_list_item_avg_price)
        TextView avgPriceView;
        @BindView(R.id.shop_list_item_distance)
        TextView distanceView;
        @BindView(R.id.shop_list_item_hot_goods_layout)
        RelativeLayout hotGoodsLayout;
        @BindView(R.id.shop_list_item_hot_goods_remark)
        TextView hotGoodsRemarkView;
        @BindView(R.id.shop_list_item_hot_goods_price)
        TextView hotGoodsPriceView;
        @BindView(R.id.shop_list_item_hot_goods_vouchers)
        TextView hotGoodsVouchersView;
        public ViewHolder(View view) {
            // The bind result is not stored, so this holder never unbinds its views.
            ButterKnife.bind(this, view);
        }
    }
}
