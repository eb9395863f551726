/*
 * Renders SearchShopModule search results as shop rows. getView reuses a row's ViewHolder through
 * the view tag, then fills the logo, name, score, voucher deduction, street and distance from the
 * item at that position. Each of these is written whether its value is present or not, so a
 * recycled row keeps nothing from the shop it showed before. getView also overwrites the shared
 * viewHolder field each time it runs, so getViewHolder returns the holder of the row bound last.
 */
package com.cytadex.android.adapter.wrapper;

import android.content.Context;
import android.text.Html;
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
import com.cytadex.domain.search.SearchShopModule;
import com.cytadex.util.DistanceFormatter;

public class SearchNewShopListAdapter extends BaseListAdapter2<SearchShopModule> {

    public SearchNewShopListAdapter(Context context) {
        super(context);
    }

    /**
     * Null until the first getView call; after that it points at the holder of the most recently
     * bound row.
     */
    ViewHolder viewHolder;

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates shop_list_item and stores its holder as the tag, while a recycled row
        // reads its holder back from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.shop_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchShopModule shop = getItem(position);
        if (shop != null) {
            // The logo is loaded on every bind, passing icon_bg and the 160, 160 size along with
            // the URL.
            AppUtils.loadImage(mContext, shop.logo, viewHolder.logoView, R.drawable.icon_bg, 160, 160);

            // The name is parsed as HTML, so tags in it render as styling instead of showing as
            // text.
            if (shop.name != null)
                viewHolder.shopNameView.setText(Html.fromHtml(shop.name));
            else
                viewHolder.shopNameView.setText("");

            // Reset first, so a null or non-positive score shows cleared stars rather than the
            // stars of the shop this row showed before.
            viewHolder.scoreView.resetStars();
            if (shop.score != null && shop.score.intValue() > 0)
                viewHolder.scoreView.setScore(shop.score.intValue());

            // Shown only for a positive rate. The rate is a fraction: 0.5 gives "买单抵扣50%", rounded
            // to the nearest whole percent.
            if (shop.voucherRate != null && shop.voucherRate > 0) {
                viewHolder.shopDeductionView.setVisibility(View.VISIBLE);
                viewHolder.shopDeductionView.setText("买单抵扣" + (int) Math.round(shop.voucherRate * 100) + "%");
            } else
                viewHolder.shopDeductionView.setVisibility(View.GONE);

            // A null address clears the street text, so recycled rows do not show a stale address.
            if (shop.address != null) {
                viewHolder.street.setText(shop.address);
            } else {
                viewHolder.street.setText("");
            }

            // The distance shows only when it is positive, and zero or null hides the view.
            // DistanceFormatter turns the whole-number distance into the displayed string.
            if (shop.distance != null && shop.distance.intValue() > 0) {
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                viewHolder.distanceView.setText(DistanceFormatter.format(shop.distance.intValue()));
            } else
                viewHolder.distanceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {

        private final View mCurrentView;

        public ViewHolder(View convertView) {
            mCurrentView = convertView;
            ButterKnife.bind(this, mCurrentView);
        }

        @BindView(R.id.shop_list_item_name)
        TextView shopNameView;
        @BindView(R.id.shop_list_item_deduction)
        TextView shopDeductionView;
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
        @BindView(R.id.shop_list_item_street)
        TextView street;

        /**
         * Binds again only to get an Unbinder, then unbinds at once, leaving all eleven view
         * fields null.
         */
        public void cancelSearchShopUnbind() {
            ButterKnife.bind(this, mCurrentView).unbind();
        }
    }

}
