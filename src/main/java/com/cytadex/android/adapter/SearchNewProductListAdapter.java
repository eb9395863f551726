/*
 * Binds product search results, given as SearchProductModule items, into goods_list_item rows,
 * recycling each row's ViewHolder through the view tag. A bound row loads the product image at 100
 * by 100, with icon_bg as the placeholder. It then fills the name, shop name, original price, sold
 * count and vouchers. Each text field is set to an empty string when its value is null or, for the
 * two names, empty, so a recycled row keeps no text from an earlier item. The holder of the row
 * bound last is kept for getCurrentHolder.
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
import com.cytadex.domain.search.SearchProductModule;
import com.cytadex.util.LogUtils;

import java.text.DecimalFormat;

/**
 * 搜索商品页面的显示
 */
public class SearchNewProductListAdapter extends
		BaseListAdapter2<SearchProductModule> {

	/**
	 * Replaced on every getView call, so it points to the row bound last, not to any fixed
	 * position.
	 */
	private ViewHolder currentHolder;

	public ViewHolder getCurrentHolder() {
		return currentHolder;
	}

	public SearchNewProductListAdapter(Context context) {
		super(context);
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

		SearchProductModule item = getItem(position);
		if (item != null) {
			// Logs the image address of every bound item.
			LogUtils.debug("ShopSearchActivityssssss", "------adapter---->" + item.prodImg);
            AppUtils.loadImage(mContext, item.prodImg, currentHolder.logoView,
                    R.drawable.icon_bg, 100, 100);
			if (!TextUtils.isEmpty(item.prodName)) {
				currentHolder.goodsNameView.getPaint().setFakeBoldText(true);
				// The name is parsed as HTML, so tags in it render as formatting rather than
				// showing as text.
				currentHolder.goodsNameView.setText(Html.fromHtml(item.prodName));
			} else {
				currentHolder.goodsNameView.setText("");
			}
			if (!TextUtils.isEmpty(item.shopName)) {
				currentHolder.subNameView.setText(item.shopName);
			} else {
				currentHolder.subNameView.setText("");
			}
			if (item.prodSpecOrigPrice != null) {
				// The 0.00 format always keeps two decimals: 12.5 shows as ￥12.50 and 3.456 as
				// ￥3.46.
				currentHolder.priceView.setText("￥"
                        + new DecimalFormat("0.00").format(item.prodSpecOrigPrice));
			} else {
				currentHolder.priceView.setText("");
			}
			if (item.prodSoldCount != null) {
				currentHolder.soldView.setText("已售" + item.prodSoldCount);
			} else {
				currentHolder.soldView.setText("");
			}
			if (item.specVouchers != null) {
				currentHolder.vouchersView
						.setText("可抵用" + item.specVouchers + "优券");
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
            // Binds again only to get an Unbinder, whose unbind then clears the bound view fields.
            ButterKnife.bind(this, rootView).unbind();
        }
    }

}
