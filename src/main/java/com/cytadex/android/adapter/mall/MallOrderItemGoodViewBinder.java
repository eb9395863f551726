/*
 * Binds the image, name, price, quantity and spec views of an ordered-goods item row onto its
 * holder, and nulls them on unbind. All lookups are required, so each of these ids must be present
 * in the item layout.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MallOrderItemGoodViewBinder<T extends MallOrderItmeGoodListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MallOrderItemGoodViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallConfirmorderGoodimg = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodimg, "field 'mallConfirmorderGoodimg'", ImageView.class);
    target.mallConfirmorderGoodname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodname, "field 'mallConfirmorderGoodname'", TextView.class);
    // The price uses a PriceView under mall_confirmorder_goodprice; the confirmation row binder
    // instead maps this field to order_pay_price.
    target.mallConfirmorderGoodprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodprice, "field 'mallConfirmorderGoodprice'", PriceView.class);
    target.mallConfirmorderGoodnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodnum, "field 'mallConfirmorderGoodnum'", TextView.class);
    // The spec name id is specific to this item layout; the confirmation row binds its spec view
    // under mall_confirmorder_spec.
    target.mallConfirmorderSpecname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_specname, "field 'mallConfirmorderSpecname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallConfirmorderGoodimg = null;
    target.mallConfirmorderGoodname = null;
    target.mallConfirmorderGoodprice = null;
    target.mallConfirmorderGoodnum = null;
    target.mallConfirmorderSpecname = null;

    this.target = null;
  }
}
