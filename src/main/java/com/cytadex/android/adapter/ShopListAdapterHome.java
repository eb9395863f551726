/*
 * Renders Shop objects as rows of the shop_list_item layout, reusing each row's holder from its
 * tag. getView sets logo, name, stars, deduction rate and street. The holder's distance, average
 * price and hot-goods views are bound but never written by getView. The holder of the last row
 * bound is exposed through getCurrentHolder.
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
import com.cytadex.domain.shop.Shop;

public class ShopListAdapterHome extends BaseListAdapter2<Shop> {
	/**
	 * Points at the holder of the most recently bound row, and each getView call replaces it.
	 */
	ViewHolder currentHolder;
	public ViewHolder getCurrentHolder(){
		return currentHolder;
	}
	public ShopListAdapterHome(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.shop_list_item, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
        	currentHolder = (ViewHolder) convertView.getTag();
        }
        Shop shop = getItem(position);
        if (shop != null) {
            AppUtils.loadImage(mContext, shop.logo, currentHolder.logoView,
                    R.drawable.icon_bg, 160, 160);
			// A null name or street sets empty text, so a recycled row does not show the previous
			// shop's values.
			if(shop.name!=null)
				currentHolder.shopNameView.setText(shop.name);
			else
				currentHolder.shopNameView.setText("");
			// Reset before scoring, so a shop without a positive score shows no stars instead of a
			// reused row's rating.
			currentHolder.scoreView.resetStars();
			if(shop.score!=null&&shop.score.intValue()>0)
				currentHolder.scoreView.setScore(shop.score.intValue());

			//商家抵扣
			if (shop.voucherRate != null && shop.voucherRate > 0) {
				currentHolder.shopDeductionView.setVisibility(View.VISIBLE);
				// The rate is a fraction: 0.2 shows as 20%, rounded to the nearest whole percent.
				currentHolder.shopDeductionView.setText("买单抵扣"+ Math.round(shop.voucherRate * 100)+"%" );
			} else {
				currentHolder.shopDeductionView.setVisibility(View.GONE);
			}
			if(shop.street!=null)
				currentHolder.street.setText(shop.street);
			else
				currentHolder.street.setText("");
        }
		return convertView;
	}
	/**
	 * Inner, non-static holder whose eleven view fields ButterKnife fills from the row on
	 * construction.
	 */
	public class ViewHolder  {
		@BindView(R.id.shop_list_item_name)  TextView shopNameView;
		@BindView(R.id.shop_list_item_deduction) 	TextView shopDeductionView;
		@BindView(R.id.shop_list_item_logo)  ImageView logoView;
		@BindView(R.id.shop_list_item_score)  ScoreView scoreView;
		@BindView(R.id.shop_list_item_avg_price)  TextView avgPriceView;
		@BindView(R.id.shop_list_item_distance)  TextView distanceView;
		@BindView(R.id.shop_list_item_hot_goods_layout)  RelativeLayout hotGoodsLayout;
		@BindView(R.id.shop_list_item_hot_goods_remark)  TextView hotGoodsRemarkView;
		@BindView(R.id.shop_list_item_hot_goods_price)  TextView hotGoodsPriceView;
		@BindView(R.id.shop_list_item_hot_goods_vouchers)  TextView hotGoodsVouchersView;
		@BindView(R.id.shop_list_item_street)  TextView street;
		  private final View rootView;

		  public ViewHolder(View rootView) {
		    this.rootView = rootView;
		    ButterKnife.bind(this, rootView);
		  }

		  /**
		   * Binds the holder again to obtain an Unbinder, then calls unbind on it at once.
		   */
		  public void unbind8() {
		    ButterKnife.bind(this, rootView).unbind();
		  }
	}

}
