/*
 * Renders SearchShopModule items as shop rows in a list, reusing row views through a holder stored
 * in each view's tag. getView fills logo, name, stars, deduction rate, address and distance, and
 * hides the deduction and distance labels when their values are missing or not positive. The
 * holder of the most recently bound row is kept in a field that callers can read.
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
import com.cytadex.domain.search.SearchShopModule;
import com.cytadex.util.DistanceFormatter;
import com.cytadex.util.LogUtils;

public class ShopListAdapter extends BaseListAdapter2<SearchShopModule> {
	/**
	 * Overwritten on every getView call, so it refers to the last row bound, not to any particular
	 * position.
	 */
	ViewHolder currentHolder;
	public ViewHolder getCurrentHolder(){
		return currentHolder;
	}
	public ShopListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.shop_list_item, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
        	// A recycled row already carries the holder it got when it was first inflated.
        	currentHolder = (ViewHolder) convertView.getTag();
        }
        SearchShopModule shop = getItem(position);
        if (shop != null) {
            AppUtils.loadImage(mContext, shop.logo, currentHolder.logoView,
                    R.drawable.icon_bg, 160, 160);
			// Missing values set empty text, because a recycled row may still show the previous
			// shop's name or address.
			if(shop.name!=null)
				currentHolder.shopNameView.setText(shop.name);
			else
				currentHolder.shopNameView.setText("");
			// Stars are cleared first, so a shop with no positive score does not keep a reused
			// row's earlier rating.
			currentHolder.scoreView.resetStars();
			if(shop.score!=null&&shop.score.intValue()>0)
				currentHolder.scoreView.setScore(shop.score.intValue());

			//商家抵扣
			if (shop.voucherRate != null && shop.voucherRate > 0) {
				currentHolder.shopDeductionView.setVisibility(View.VISIBLE);
				// The rate is a fraction: 0.15 shows as 15%, rounded to the nearest whole percent.
				currentHolder.shopDeductionView.setText("买单抵扣"+ (int) Math.round(shop.voucherRate * 100)+"%" );
			} else {
				currentHolder.shopDeductionView.setVisibility(View.GONE);
			}
			if(shop.address!=null)
				currentHolder.street.setText(shop.address);
			else
				currentHolder.street.setText("");
			// intValue drops any fractional part, so a distance below 1 hides the label just as
			// zero, negative or null does.
			if(shop.distance!=null &&shop.distance.intValue()>0){
				LogUtils.debug("ShopListAdapter","----------111111111------》"+shop.distance);
                currentHolder.distanceView.setVisibility(View.VISIBLE);
				currentHolder.distanceView.setText(DistanceFormatter.format(shop.distance.intValue()));
            }else{
				LogUtils.debug("ShopListAdapter","----------2222222222------》"+shop.distance);
				currentHolder.distanceView.setVisibility(View.GONE);
			}
        }
		return convertView;
	}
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
		   * Binds the views again to get an Unbinder, then immediately calls unbind on it.
		   */
		  public void unbind7() {
		    ButterKnife.bind(this, rootView).unbind();
		  }
	}

}
