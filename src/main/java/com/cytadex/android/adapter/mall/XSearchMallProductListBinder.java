/*
 * Binds a product list row from search results onto its holder: image, name, shop, sales count,
 * price, old price and vouchers. unbind clears them. It uses the same ids as the grid binder plus
 * a shop view, so the list layout must also contain mall_goodlist_listview_goodshop.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class XSearchMallProductListBinder<T extends XSearchMallProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public XSearchMallProductListBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
    target.mallGoodlistListviewGoodname = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodname, "field 'mallGoodlistListviewGoodname'", TextView.class);
    // Only this list variant binds the shop TextView; the grid variant has no such field.
    target.mallGoodlistListviewGoodshop = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodshop, "field 'mallGoodlistListviewGoodshop'", TextView.class);
    target.mallGoodlistListviewGoodsalenum = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodsalenum, "field 'mallGoodlistListviewGoodsalenum'", TextView.class);
    // Price is looked up as a PriceView and the old price below as a TextView, so each id must
    // hold a view of that type.
    target.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
    target.mallGoodlistListviewGoodoldprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodoldprice, "field 'mallGoodlistListviewGoodoldprice'", TextView.class);
    // Every lookup is required, so a missing id fails at bind time and the error names the quoted
    // field.
    target.mallGoodlistListviewGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodvouchers, "field 'mallGoodlistListviewGoodvouchers'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallGoodlistListviewGoodimg = null;
    target.mallGoodlistListviewGoodname = null;
    target.mallGoodlistListviewGoodshop = null;
    target.mallGoodlistListviewGoodsalenum = null;
    target.mallGoodlistListviewGoodprice = null;
    target.mallGoodlistListviewGoodoldprice = null;
    target.mallGoodlistListviewGoodvouchers = null;

    // Target is cleared last, after the seven view fields, so any later unbind hits the check
    // above.
    this.target = null;
  }
}
