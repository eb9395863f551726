/*
 * Binds shop search results, given as SearchShop items, into shop_list_item rows, recycling each
 * row's ViewHolder through the view tag. A bound row loads the shop icon at 160 by 160, with
 * icon_bg as the placeholder. It shows the name as HTML, a star score, a payment deduction
 * percentage and the address. The deduction label is shown or hidden on every bind and the score
 * is reset on every bind, while the name and address are written only when they are non-null. The
 * holder of the row bound last is kept for getCurrentHolder.
 */
package com.cytadex.android.adapter;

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
import com.cytadex.domain.search.SearchShop;

public class SearchShopListAdapter extends BaseListAdapter2<SearchShop> {

    /**
     * Holder of the row bound last; replaced on every getView call.
     */
    ViewHolder currentHolder;

    public ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public SearchShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.shop_list_item, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        SearchShop item = getItem(position);
        if (item != null) {
            AppUtils.loadImage(mContext, item.shopIcon, currentHolder.logoView,
                    R.drawable.icon_bg, 160, 160);
            // A null name leaves whatever text the row already shows.
            if (item.shopName != null) {
                currentHolder.shopNameView.setText(Html.fromHtml(item.shopName));
            }
            // Reset on every bind; setScore follows only when the star value is above 0.
            currentHolder.scoreView.resetStars();
            if (item.star != null && item.star.intValue() > 0) {
                currentHolder.scoreView.setScore(item.star.intValue());
            }
            if (item.discount != null && item.discount > 0) {
                currentHolder.shopDeductionView.setVisibility(View.VISIBLE);

                // The fraction is scaled to a percent and truncated: 0.5 shows 买单抵扣50% and 0.159
                // shows 15%.
                currentHolder.shopDeductionView.setText("买单抵扣" + ((int) (item.discount * 100)) + "%");
            }else {
                // GONE, unlike INVISIBLE, frees the label's space when there is no positive
                // discount.
                currentHolder.shopDeductionView.setVisibility(View.GONE);
            }
            if (item.address != null) {
                currentHolder.street.setText(item.address);
            }

        }
        return convertView;
    }

    /**
     * Views of one shop row, bound by ButterKnife when the row is first inflated.
     */
    public class ViewHolder {

        @BindView(R.id.shop_list_item_logo)
        ImageView logoView;
        @BindView(R.id.shop_list_item_avg_price)
        TextView avgPriceView;
        @BindView(R.id.shop_list_item_deduction)
        TextView shopDeductionView;
        @BindView(R.id.shop_list_item_street)
        TextView street;
        @BindView(R.id.shop_list_item_score)
        ScoreView scoreView;
        @BindView(R.id.shop_list_item_distance)
        TextView distanceView;
        @BindView(R.id.shop_list_item_name)
        TextView shopNameView;
        @BindView(R.id.shop_list_item_hot_goods_layout)
        RelativeLayout hotGoodsLayout;
        @BindView(R.id.shop_list_item_hot_goods_remark)
        TextView hotGoodsRemarkView;
        @BindView(R.id.shop_list_item_hot_goods_price)
        TextView hotGoodsPriceView;
        @BindView(R.id.shop_list_item_hot_goods_vouchers)
        TextView hotGoodsVouchersView;
        private final View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public void unbind() {
            ButterKnife.bind(this, rootView).unbind();
        }
    }

}
