/*
 * Looks up the ten views of a ShopSuperMarketAdapter.ViewHolder in a row on construction and
 * clears them on unbind. ShopSuperMarketAdapter$ViewHolder_ViewBinder creates it, passing the
 * holder, a Finder and the source view. The instance keeps the holder until unbind, which may run
 * only once.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.ScoreView;

public class ShopSuperMarketViewHolderUnbinder<T extends ShopSuperMarketAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the bindings as released.
   */
  protected T target;

  public ShopSuperMarketViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row or the view has another type, and
    // the quoted text names the field in that error. All ten lookups must succeed for construction
    // to finish.
    target.shopNameView = finder.findRequiredViewAsType(source, R.id.shop_list_item_name, "field 'shopNameView'", TextView.class);
    target.shopDeductionView = finder.findRequiredViewAsType(source, R.id.shop_list_item_deduction, "field 'shopDeductionView'", TextView.class);
    target.logoView = finder.findRequiredViewAsType(source, R.id.shop_list_item_logo, "field 'logoView'", ImageView.class);
    target.scoreView = finder.findRequiredViewAsType(source, R.id.shop_list_item_score, "field 'scoreView'", ScoreView.class);
    target.avgPriceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_avg_price, "field 'avgPriceView'", TextView.class);
    target.distanceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_distance, "field 'distanceView'", TextView.class);
    // The hot goods container in shop_list_item must be a RelativeLayout for this typed lookup to
    // succeed.
    target.hotGoodsLayout = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_layout, "field 'hotGoodsLayout'", RelativeLayout.class);
    target.hotGoodsRemarkView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_remark, "field 'hotGoodsRemarkView'", TextView.class);
    target.hotGoodsPriceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_price, "field 'hotGoodsPriceView'", TextView.class);
    target.hotGoodsVouchersView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_vouchers, "field 'hotGoodsVouchersView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a double release: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopNameView = null;
    target.shopDeductionView = null;
    target.logoView = null;
    target.scoreView = null;
    target.avgPriceView = null;
    target.distanceView = null;
    target.hotGoodsLayout = null;
    target.hotGoodsRemarkView = null;
    target.hotGoodsPriceView = null;
    target.hotGoodsVouchersView = null;

    // Dropping the holder reference releases it and arms the guard above for any later call.
    this.target = null;
  }
}
