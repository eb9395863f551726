/*
 * Assigns five view fields of a GoodsOrderView, among them a PriceView and a NumberView, from
 * views found by resource id in a source. unbind nulls those fields and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.cytadex.android.widget.goods;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;
import com.cytadex.components.widget.PriceView;

public class GoodsOrderViewUnbinder<T extends GoodsOrderView> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of the wrong type makes the Finder throw, so binding fails at the first
   * absent view.
   */
  public GoodsOrderViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsOrderViewImage = finder.findRequiredViewAsType(source, R.id.goods_order_view_image, "field 'goodsOrderViewImage'", ImageView.class);
    target.goodsOrderViewName = finder.findRequiredViewAsType(source, R.id.goods_order_view_name, "field 'goodsOrderViewName'", TextView.class);
    target.goodsOrderViewPrice = finder.findRequiredViewAsType(source, R.id.goods_order_view_price, "field 'goodsOrderViewPrice'", PriceView.class);
    target.goodsOrderViewNumber = finder.findRequiredViewAsType(source, R.id.goods_order_view_number, "field 'goodsOrderViewNumber'", NumberView.class);
    target.goodsOrderViewSpec = finder.findRequiredViewAsType(source, R.id.goods_order_view_spec, "field 'goodsOrderViewSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsOrderViewImage = null;
    target.goodsOrderViewName = null;
    target.goodsOrderViewPrice = null;
    target.goodsOrderViewNumber = null;
    target.goodsOrderViewSpec = null;

    this.target = null;
  }
}
