/*
 * List adapter that shows Product rows with a thumbnail, name, price, sold count and voucher text.
 * getView reuses a row's ViewHolder through its tag and also stores it in currentHolder, which
 * getCurrentHolder exposes, so that field holds the holder of whichever row was bound last. Each
 * text is blanked when its source value is null, so recycled rows show no stale data.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.goods.Product;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GoodsListAdapter extends BaseListAdapter2<Product> {
    /**
     * Holder of the row handled by the latest getView call; it changes on every bind.
     */
    private ViewHolder currentHolder;

    public GoodsListAdapter(Context context) {
        super(context);
    }

    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.goods_list_item, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        Product item = getItem(position);
        if (item != null) {
            // Loads the thumbnail with icon_bg as its fallback drawable.
            AppUtils.loadImage(mContext, item.thumImage, currentHolder.logoView, R.drawable.icon_bg, 160, 160);
            if (item.name != null) {
                currentHolder.goodsNameView.setText(item.name);
            } else {
                currentHolder.goodsNameView.setText("");
            }
            if (item.price != null && item.vouchers != null) {
                // The displayed price is the price plus the whole part of vouchers. For example, a
                // price of 12.5 with vouchers of 3 shows ￥15.50.
                BigDecimal price1 = item.price.add(new BigDecimal(item.vouchers.intValue()));
                // Always two decimals, so 15.5 prints as 15.50.
                String result = new DecimalFormat("0.00").format(price1);
                currentHolder.priceView.setText("￥" + result);
            } else {
                currentHolder.priceView.setText("");
            }
            if (item.sold != null) {
                currentHolder.soldView.setText("已售" + item.sold);
            } else {
                currentHolder.soldView.setText("");
            }
            if (item.vouchers != null) {
                currentHolder.vouchersView.setText("可抵用" + item.vouchers +"优券");
            } else {
                currentHolder.vouchersView.setText("");
            }
        }
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.goods_list_item_logo)
        ImageView logoView;
        @BindView(R.id.goods_list_item_goods_name)
        TextView goodsNameView;
        @BindView(R.id.goods_list_item_goods_sub_name)
        TextView subNameView;
        @BindView(R.id.goods_list_item_price)
        TextView priceView;
        @BindView(R.id.goods_list_item_vouchers)
        TextView vouchersView;
        @BindView(R.id.goods_list_item_sold)
        TextView soldView;

        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * Binds once more only to obtain an Unbinder, then calls unbind on it straight away.
         */
        public void unbind3() {
            Unbinder unbinder = ButterKnife.bind(this, itemView);
            unbinder.unbind();
        }
    }
}
