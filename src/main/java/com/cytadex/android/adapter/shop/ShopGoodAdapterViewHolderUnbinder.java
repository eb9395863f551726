/*
 * Binds the four view fields of a ShopGoodAdapter.ViewHolder from the source view in the
 * constructor and clears them in unbind. After unbind, the unbinder no longer holds the holder.
 */
package com.cytadex.android.adapter.shop;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopGoodAdapterViewHolderUnbinder<T extends ShopGoodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopGoodAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.shopgoodsItemImage = finder.findRequiredViewAsType(source, R.id.shopgoods_item_image, "field 'shopgoodsItemImage'", ImageView.class);
    // This id has a double underscore, which matches the @BindView on goodsItemName.
    target.goodsItemName = finder.findRequiredViewAsType(source, R.id.shopgoods_item__name, "field 'goodsItemName'", TextView.class);
    target.shopgoodsItemSubName = finder.findRequiredViewAsType(source, R.id.shopgoods_item_sub_name, "field 'shopgoodsItemSubName'", TextView.class);
    target.shopgoodsItemPrice = finder.findRequiredViewAsType(source, R.id.shopgoods_item_price, "field 'shopgoodsItemPrice'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the first call has run, so the call
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopgoodsItemImage = null;
    target.goodsItemName = null;
    target.shopgoodsItemSubName = null;
    target.shopgoodsItemPrice = null;

    this.target = null;
  }
}
