/*
 * Renders goods in an order-confirmation list, one row per goods entry, showing shop name, product
 * image, name, price, quantity and vouchers. getView reuses a tagged ViewHolder and fills its
 * views from the goods and its nested product and shop.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;

public class MallConfirmOrderAdapter extends BaseListAdapter<Goods> {
	public MallConfirmOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.mall_orderconfirm_goodlist_item,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Goods goods = getItem(position);
		// Missing text fields are cleared and missing prices hidden, so a recycled row does not
		// show values from the goods it held before.
		if (goods != null) {
			//店铺名
			if (goods.shop != null && goods.shop.name != null) {
				holder.mallConfirmorderShopname.setText(goods.shop.name);
			} else {
				holder.mallConfirmorderShopname.setText("");
			}
			//商品图片
			if (goods.product != null) {
				// The image loads only when a product exists, with icon_bg as placeholder at 160
				// by 160; with no product the image view keeps its earlier image.
				AppUtils.loadImage(mContext, goods.product.thumImage,
						holder.mallConfirmorderGoodimg, R.drawable.icon_bg, 160, 160);
			}
			//商品
			if (goods.product != null) {
				if (goods.product.name != null) {
					holder.mallConfirmorderGoodname.setText(goods.product.name);
				} else {
					holder.mallConfirmorderGoodname.setText("");
				}
				if (goods.product.price != null) {
					holder.mallConfirmorderGoodprice.setPrice(goods.product.price.doubleValue());
					holder.mallConfirmorderGoodprice.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the price's space in the layout, so the row does not shift
					// between items with and without a price.
					holder.mallConfirmorderGoodprice.setVisibility(View.INVISIBLE);
				}
				if (goods.product.number != null) {
					holder.mallConfirmorderGoodnum.setText(goods.product.number.toString());
				} else {
					holder.mallConfirmorderGoodnum.setText("");
				}
				if (goods.product.vouchers != null) {
					holder.mallConfirmorderGoodvouchers.setPrice(goods.product.vouchers.doubleValue());
					holder.mallConfirmorderGoodvouchers.setVisibility(View.VISIBLE);
				} else {
					holder.mallConfirmorderGoodvouchers.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.mallConfirmorderGoodname.setText("");
				holder.mallConfirmorderGoodprice.setVisibility(View.INVISIBLE);
				holder.mallConfirmorderGoodnum.setText("");
				holder.mallConfirmorderGoodvouchers.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Row views bound by ButterKnife in the constructor; getView fills only the shop, image, name,
	 * price, quantity and voucher views.
	 */
	static class ViewHolder {
		@BindView(R.id.mall_confirmorder_shopname)
		TextView mallConfirmorderShopname;
		@BindView(R.id.mall_confirmorder_goodimg)
		ImageView mallConfirmorderGoodimg;
		@BindView(R.id.mall_confirmorder_goodname)
		TextView mallConfirmorderGoodname;
		@BindView(R.id.mall_confirmorder_goodprice)
		PriceView mallConfirmorderGoodprice;
		@BindView(R.id.mall_confirmorder_goodnum)
		TextView mallConfirmorderGoodnum;
		@BindView(R.id.mall_confirmorder_goodvouchers)
		PriceView mallConfirmorderGoodvouchers;
		@BindView(R.id.mall_confirmorder_givecoupon)
		TextView mallConfirmorderGivecoupon;
		@BindView(R.id.mall_confirmorder_maxticket)
		TextView mallConfirmorderMaxticket;
		@BindView(R.id.mall_confirmorder_goodvoucherstext)
		TextView mallConfirmorderGoodvoucherstext;
		@BindView(R.id.mall_confirmorder_btn_ticket)
		SwitchButton mallConfirmorderBtnTicket;
		@BindView(R.id.mall_confirmorder_meno)
		EditText mallConfirmorderMeno;
		@BindView(R.id.mall_confirmorder_freight)
		PriceView mallConfirmorderFreight;
		@BindView(R.id.mall_confirmorder_totalnum)
		TextView mallConfirmorderTotalnum;
		@BindView(R.id.mall_confirmorder_totaprice)
		PriceView mallConfirmorderTotaprice;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
