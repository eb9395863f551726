/*
 * Binds ShopGood items into a BaseListAdapter list that uses the single mallgood_gridview_item
 * layout for every row. bindView loads the full-size cover image and fills in the struck-through
 * original price, sold count, special price with voucher figure and name. It shows jd_label only
 * for jDong goods and hooks a ListAddCartListener to the add-cart view. Add-cart clicks go to the
 * MallGoodGridviewAdapter2.AddCartClickListener most recently given to setClickListener.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.base.AdapterViewHolder;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商城列表式Adapter
 * 
 */
public class MallGoodListviewAdapter2 extends BaseListAdapter<ShopGood> {

	/**
	 * ListAddCartListener reads this when the click happens; null means add-cart clicks are
	 * ignored.
	 */
	MallGoodGridviewAdapter2.AddCartClickListener clickListener;

	public MallGoodListviewAdapter2(Context context, List<ShopGood> data) {
		super(context, data, R.layout.mallgood_gridview_item);

	}

	public void setClickListener(MallGoodGridviewAdapter2.AddCartClickListener cartListener) {
		this.clickListener = cartListener;
	}

	@Override
	public void bindView(AdapterViewHolder vHolder, int type, int pos, ShopGood good) {
		super.bindView(vHolder, type, pos, good);
		ImageView goodimgView = (ImageView) vHolder.getView(R.id.mall_goodlist_listview_goodimg);

		if (!TextUtils.isEmpty(good.prodImg)) {
			// Unlike the grid adapter in grid mode, this adapter always requests the unsized image
			// URL.
			String coverUrl = ImageUrlUtils.getImageUrl(good.prodImg);
			Glide.with(getContext()).load(coverUrl).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(goodimgView);
		} else {
			// With no image path the placeholder is loaded, so a reused row drops the old picture.
			Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(goodimgView);
		}
		// 原价，划线
		if (good.prodSpecOrigPrice != null) {
			TextView oldTv = (TextView) vHolder.getView(R.id.mall_goodlist_listview_goodoldprice);
			// Two decimals, rounded half-up: 19.999 shows as ¥20.00.
			oldTv.setText("¥" + good.prodSpecOrigPrice.setScale(2, BigDecimal.ROUND_HALF_UP)); // 原价（中划线）
			oldTv.setPaintFlags(oldTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		} else {
			vHolder.setText(R.id.mall_goodlist_listview_goodoldprice, "");
		}
		// 商品已售
		if (good.prodSoldCount != null) {
			// The else branch clears a value left by the good previously bound to this row.
			vHolder.setText(R.id.mall_goodlist_listview_goodsalenum, "已售"+good.prodSoldCount);
		} else {
			vHolder.setText(R.id.mall_goodlist_listview_goodsalenum, "");
		}
		// 活动价
		if (good.prodSpecPrice != null) {
			PriceView priceTv = (PriceView) vHolder.getView(R.id.mall_goodlist_listview_goodprice);
			priceTv.setPriceTextBold(true);
			priceTv.setPriceUnit(true);
			priceTv.setPriceColor(ContextCompat.getColor(getContext(), R.color.primary));
			priceTv.setPrice(good.prodSpecPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
			// Only a positive voucher count is shown; null or zero clears it.
			if (good.specVouchers != null && good.specVouchers > 0) {
				priceTv.setPriceUDui(good.specVouchers + "");
			} else {
				priceTv.setPriceUDui(null);
			}
		}

		if (good.prodResource != null) {
			// The match is case-sensitive. jDong names get leading non-breaking spaces that indent
			// the first line, plus a visible jd_label; all other goods hide jd_label.
			if (good.prodResource.equals("jDong")) {
				// 商品名称
				if (good.prodName != null) {
					Spanned ss = Html.fromHtml(
							" &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;" + good.prodName);

					vHolder.setText(R.id.mall_goodlist_listview_goodname, ss);
				}

				vHolder.setVisibility(R.id.jd_label, View.VISIBLE);

			} else {

				// 商品名称
				if (good.prodName != null) {
					Spanned ss = Html.fromHtml(good.prodName);
					vHolder.setText(R.id.mall_goodlist_listview_goodname, ss);
				}

				vHolder.setVisibility(R.id.jd_label, View.GONE);
			}
		} else {

			// 商品名称
			if (good.prodName != null) {
				Spanned ss = Html.fromHtml(good.prodName);
				vHolder.setText(R.id.mall_goodlist_listview_goodname, ss);
			}

			vHolder.setVisibility(R.id.jd_label, View.GONE);
		}

		// A new listener on each bind keeps the click tied to the good now shown in this row.
		vHolder.setOnClickListener(R.id.add_cart, new ListAddCartListener(this, good, goodimgView));
	}

}
