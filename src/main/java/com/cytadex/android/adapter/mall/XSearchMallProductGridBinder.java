/*
 * Binds a product grid cell from search results onto its holder: image, name, old price, sales
 * count, price and vouchers. unbind clears them. The ids are shared with the product list binder,
 * so both layouts must define them, but this grid variant binds no shop view.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class XSearchMallProductGridBinder<T extends XSearchMallProductGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public XSearchMallProductGridBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
    target.mallGoodlistListviewGoodname = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodname, "field 'mallGoodlistListviewGoodname'", TextView.class);
    // The old price is a plain TextView, while the current price below is a PriceView; a layout
    // that swaps their view types fails the type check.
    target.mallGoodlistListviewGoodoldprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodoldprice, "field 'mallGoodlistListviewGoodoldprice'", TextView.class);
    target.mallGoodlistListviewGoodsalenum = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodsalenum, "field 'mallGoodlistListviewGoodsalenum'", TextView.class);
    // findRequiredViewAsType checks the found view against PriceView and throws if the type
    // differs.
    target.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
    target.mallGoodlistListviewGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodvouchers, "field 'mallGoodlistListviewGoodvouchers'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind throws once the bindings have been cleared, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallGoodlistListviewGoodimg = null;
    target.mallGoodlistListviewGoodname = null;
    target.mallGoodlistListviewGoodoldprice = null;
    target.mallGoodlistListviewGoodsalenum = null;
    target.mallGoodlistListviewGoodprice = null;
    target.mallGoodlistListviewGoodvouchers = null;

    // Nulling target last keeps the check above effective for any further unbind.
    this.target = null;
  }
}
