/*
 * Assigns the seven view fields of a goods list view holder from a layout and clears them again on
 * unbind. The constructor performs the lookups at once, so construction fails if any required id
 * is missing or its view has another type. The held target is the state shared between the two
 * steps. unbind nulls every field set in the constructor and then the target itself, which makes a
 * second unbind fail.
 */
package com.cytadex.android.activitys.order.mallorder.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MallOrderItemViewHolderUnbinder<T extends MallOrderItemGoodListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MallOrderItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the view cannot be found
    // or cast.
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
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.goodsItemViewImage = null;
    target.goodsItemViewSpec = null;
    target.goodsItemPrice = null;
    target.goodsItemViewNum = null;
    target.goodsItemViewSubName = null;
    target.goodsItemViewName = null;

    // Dropping the reference lets the holder be collected and marks this binding as used up.
    this.target = null;
  }
}
