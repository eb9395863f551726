/*
 * Binds product search results, given as SearchProduct items, into goods_list_item rows, recycling
 * each row's ViewHolder through the view tag. A bound row loads the product image at 160 by 160,
 * with icon_bg as the placeholder. It fills the name, shop name, sell price, sold count and
 * vouchers, and sets each text to an empty string when its value is missing, so recycled rows keep
 * no old text. The holder of the row bound last is kept for getCurrentHolder.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.search.SearchProduct;

import java.text.DecimalFormat;

/**
 * 搜索商品页面的显示
 * 
 */
public class SearchProductListAdapter extends
		BaseListAdapter2<SearchProduct> {

	/**
	 * Points to the holder of the row bound last; each getView call replaces it.
	 */
	private ViewHolder currentHolder;

	public ViewHolder getCurrentHolder() {
		return currentHolder;
	}

	/**
	 * Search keyword passed to the constructor.
	 */
	private String keyword;

	public SearchProductListAdapter(Context context, String keyword) {
		super(context);
		this.keyword = keyword;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(
					R.layout.goods_list_item, parent, false);
			currentHolder = new ViewHolder(convertView);
			convertView.setTag(currentHolder);
		} else {
			currentHolder = (ViewHolder) convertView.getTag();
		}

		SearchProduct item = getItem(position);
		if (item != null) {
			AppUtils.loadImage(mContext, item.prodImg, currentHolder.logoView,
					R.drawable.icon_bg, 160, 160);
			if (!TextUtils.isEmpty(item.prodName)) {
				currentHolder.goodsNameView.getPaint().setFakeBoldText(true);
				// Names are parsed as HTML, so tags in them render as formatting.
				currentHolder.goodsNameView.setText(Html.fromHtml(item.prodName));
			} else {
				currentHolder.goodsNameView.setText("");
			}
			if (!TextUtils.isEmpty(item.shopName)) {
				currentHolder.subNameView.setText(item.shopName);
			} else {
				currentHolder.subNameView.setText("");
			}
			if (item.sellPrice != null) {
				// The 0.00 format gives two decimals: a sell price of 8 shows as ￥8.00, and 9.999
				// rounds to ￥10.00.
				currentHolder.priceView.setText("￥"
						+ new DecimalFormat("0.00").format(item.sellPrice));
			} else {
				currentHolder.priceView.setText("");
			}
			if (item.soldCount != null) {
				// A sold count of 7 shows as 已售7; a null count clears the text.
				currentHolder.soldView.setText("已售" + item.soldCount);
			} else {
				currentHolder.soldView.setText("");
			}
			if (item.vouchers != null) {
				currentHolder.vouchersView
						.setText("可抵用" + item.vouchers + "优券");
			} else {
				currentHolder.vouchersView.setText("");
			}
		}

		return convertView;
	}

	public class ViewHolder {

        @BindView(R.id.goods_list_item_logo)
        ImageView logoView;
        @BindView(R.id.goods_list_item_price)
        TextView priceView;
        @BindView(R.id.goods_list_item_goods_name)
        TextView goodsNameView;
        @BindView(R.id.goods_list_item_goods_sub_name)
        TextView subNameView;
        @BindView(R.id.goods_list_item_sold)
        TextView soldView;
        @BindView(R.id.goods_list_item_vouchers)
        TextView vouchersView;
        private final View rootView;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        public void unbind() {
            // Binds again to obtain an Unbinder, then unbinds it to clear the holder's view
            // fields.
            ButterKnife.bind(this, rootView).unbind();
        }
    }

}
