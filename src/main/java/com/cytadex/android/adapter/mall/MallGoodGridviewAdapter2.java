/*
 * Binds ShopGood items into RecyclerView rows that switch between a grid and a list layout, using
 * GridViewTypeSelector to choose the layout from the shared gridMode flag. bindView fills in the
 * cover image, sold count, special price with voucher figure, struck-through original price and
 * name. It shows jd_label only for goods whose prodResource is "jDong" and attaches a
 * GridAddCartListener to the add-cart view. Add-cart clicks go to the AddCartClickListener most
 * recently passed to setClickListener.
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
import com.cytadex.components.adapter.BaseRecyclerListAdapter;
import com.cytadex.components.adapter.base.ViewTypeSelector;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商城列表式/网格式Adapter
 */
public class MallGoodGridviewAdapter2 extends BaseRecyclerListAdapter<ShopGood> {

	/**
	 * GridAddCartListener reads this when the click happens, so a listener set after rows are
	 * bound still takes effect; null leaves add-cart clicks unhandled.
	 */
	AddCartClickListener clickListener;
	/**
	 * Read by GridViewTypeSelector for every row; change it through setGridMode so rows get
	 * rebound.
	 */
	public boolean gridMode;

	public void setGridMode(boolean gridMode) {
		this.gridMode = gridMode;
		// Without this refresh, rows already on screen would keep the old mode's layout until they
		// are rebound.
		this.notifyDataSetChanged();
	}

	public MallGoodGridviewAdapter2(Context context, List<ShopGood> data, ViewTypeSelector<ShopGood> typeSelector) {
		super(context, data, typeSelector);
	}

	public void setClickListener(AddCartClickListener cartListener) {
		this.clickListener = cartListener;
	}

	/**
	 * 商城商品列表中添加商品标签点击监听接口，监听此标签的触发事件 属性：
	 * 
	 * @param good
	 *            商品信息
	 */
	public interface AddCartClickListener {
		void onAddCartClick(ShopGood good, ImageView imageView);
	}

	@Override
	public void bindView(AdapterViewHolder vHolder, int type, int pos, ShopGood good) {
		super.bindView(vHolder, type, pos, good);
		ImageView goodimgView = (ImageView) vHolder.getView(R.id.mall_goodlist_listview_goodimg);
		// 封面图
		if (!TextUtils.isEmpty(good.prodImg)) {
			// Grid cells load a 250 by 250 sized variant; list rows (type 1) replace it below with
			// the unsized URL.
			String coverUrl = ImageUrlUtils.getSizedUrl(good.prodImg, 250, 250);

			if (type == 1) { // listmode大图
				coverUrl = ImageUrlUtils.getImageUrl(good.prodImg);
			}

			Glide.with(getContext()).load(coverUrl).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(goodimgView);
		} else {
			// With no image path the row still loads icon_bg, so a reused row drops the previous
			// good's picture.
			Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(goodimgView);
		}

		// Only the first list row hides its top divider, so no line shows above the first item.
		if (type == 1) { // 列表模式时，控制分割线的显示与隐藏
			if (pos == 0) {
				vHolder.setVisibility(R.id.view_top_divider, View.GONE);
			} else {
				vHolder.setVisibility(R.id.view_top_divider, View.VISIBLE);
			}
		}

		if (good.prodSoldCount != null) {
			// The else branch clears text left behind by the good previously bound to this reused
			// row.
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
			// Rounded to two decimals half-up, for example 12.345 becomes 12.35 and 8 becomes
			// 8.00.
			priceTv.setPrice(good.prodSpecPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
			// The voucher figure is passed only when it is positive; null or zero clears it.
			if (good.specVouchers != null && good.specVouchers > 0) {
				priceTv.setPriceUDui(good.specVouchers + "");
			} else {
				priceTv.setPriceUDui(null);
			}
		}

		// 原价，划线
		if (good.prodSpecOrigPrice != null) {
			TextView oldTv = (TextView) vHolder.getView(R.id.mall_goodlist_listview_goodoldprice);
			oldTv.setText("¥" + good.prodSpecOrigPrice.setScale(2, BigDecimal.ROUND_HALF_UP)); // 原价（中划线）
			// OR-ing in the strike-through flag keeps the view's other paint flags.
			oldTv.setPaintFlags(oldTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		} else {
			vHolder.setText(R.id.mall_goodlist_listview_goodoldprice, "");
		}

		if (good.prodResource != null) {
			// The match is case-sensitive. A jDong good's name gets a leading run of non-breaking
			// spaces that indents its first line, and jd_label is shown; all other cases hide
			// jd_label.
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

		// A new listener on each bind ties the click to the good now shown in this reused row.
		vHolder.setOnClickListener(R.id.add_cart, new GridAddCartListener(this, good, goodimgView));
	}

	@Override
	protected ViewTypeSelector<ShopGood> createTypeSelector() {
		return new GridViewTypeSelector(this);
	}
}
