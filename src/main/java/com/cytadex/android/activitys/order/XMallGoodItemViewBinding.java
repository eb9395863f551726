/*
 * Binds the seven views of a goods item in XMallGoodItemView into its fields, and unbind nulls
 * them again. No click listeners are set, so unbinding only clears fields and target.
 */
package com.cytadex.android.activitys.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class XMallGoodItemViewBinding<T extends XMallGoodItemView> implements Unbinder {
  protected T target;

  public XMallGoodItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails during construction if its id is missing or holds another view type.
    // goodsItemPrice is bound from order_good_item_price, so the item layout must contain that id
    // as a PriceView.
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.goods_gooditem, "field 'linearLayout'", LinearLayout.class);
    target.goodsItemViewImage = finder.findRequiredViewAsType(source, R.id.goods_item_view_image, "field 'goodsItemViewImage'", ImageView.class);
    target.goodsItemViewSpec = finder.findRequiredViewAsType(source, R.id.goods_item_view_spec, "field 'goodsItemViewSpec'", TextView.class);
    target.goodsItemPrice = finder.findRequiredViewAsType(source, R.id.order_good_item_price, "field 'goodsItemPrice'", PriceView.class);
    target.goodsItemViewNum = finder.findRequiredViewAsType(source, R.id.goods_item_view_num, "field 'goodsItemViewNum'", TextView.class);
    target.goodsItemViewSubName = finder.findRequiredViewAsType(source, R.id.goods_item_view_sub_name, "field 'goodsItemViewSubName'", TextView.class);
    target.goodsItemViewName = finder.findRequiredViewAsType(source, R.id.goods_item_view_name, "field 'goodsItemViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of this method, so calling unbind twice throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.goodsItemViewImage = null;
    target.goodsItemViewSpec = null;
    target.goodsItemPrice = null;
    target.goodsItemViewNum = null;
    target.goodsItemViewSubName = null;
    target.goodsItemViewName = null;

    this.target = null;
  }
}
