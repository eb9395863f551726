/*
 * Assigns ten view fields of a GoodsItemView from views found by resource id in a source, and
 * unbind nulls them again. No listeners are attached, so the binding holds only references. unbind
 * clears each field and then the target, after which another unbind call throws
 * IllegalStateException.
 */
package com.cytadex.android.widget.goods;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class GoodsItemViewUnbinder<T extends GoodsItemView> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent or the view has another type, and
   * names the quoted field, so the source layout must contain all ten views.
   */
  public GoodsItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsItemViewImage = finder.findRequiredViewAsType(source, R.id.goods_item_view_image, "field 'goodsItemViewImage'", ImageView.class);
    target.goodsItemViewName = finder.findRequiredViewAsType(source, R.id.goods_item_view_name, "field 'goodsItemViewName'", TextView.class);
    target.goodsItemViewPrice = finder.findRequiredViewAsType(source, R.id.goods_item_view_price, "field 'goodsItemViewPrice'", TextView.class);
    target.goodsItemViewVouchers = finder.findRequiredViewAsType(source, R.id.goods_item_view_vouchers, "field 'goodsItemViewVouchers'", TextView.class);
    target.goodsItemViewNum = finder.findRequiredViewAsType(source, R.id.goods_item_view_num, "field 'goodsItemViewNum'", TextView.class);
    target.goodsItemViewSubName = finder.findRequiredViewAsType(source, R.id.goods_item_view_sub_name, "field 'goodsItemViewSubName'", TextView.class);
    target.goodsItemViewOldPrice = finder.findRequiredViewAsType(source, R.id.goods_item_view_old_price, "field 'goodsItemViewOldPrice'", TextView.class);
    // linearLayout is the container bound from the goods_gooditem id; orderItemVouchers, bound
    // next, comes from an order_item id, which the same layout must also define.
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.goods_gooditem, "field 'linearLayout'", LinearLayout.class);
    target.goodsItemViewSpec = finder.findRequiredViewAsType(source, R.id.goods_item_view_spec, "field 'goodsItemViewSpec'", TextView.class);
    target.orderItemVouchers = finder.findRequiredViewAsType(source, R.id.order_item_view_vouchers, "field 'orderItemVouchers'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsItemViewImage = null;
    target.goodsItemViewName = null;
    target.goodsItemViewPrice = null;
    target.goodsItemViewVouchers = null;
    target.goodsItemViewNum = null;
    target.goodsItemViewSubName = null;
    target.goodsItemViewOldPrice = null;
    target.linearLayout = null;
    target.goodsItemViewSpec = null;
    target.orderItemVouchers = null;

    // Clearing target last makes the guard above reject any later unbind.
    this.target = null;
  }
}
