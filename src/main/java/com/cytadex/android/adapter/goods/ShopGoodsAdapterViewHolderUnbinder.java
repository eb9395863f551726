/*
 * Binds the six views of a ShopGoodsAdapter.ViewHolder from a source view and clears them again
 * later. The constructor stores the holder and fills each field through the Finder. unbind() nulls
 * the same fields and then drops the holder, so one instance serves a single bind-and-unbind
 * cycle.
 */
package com.cytadex.android.adapter.goods;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopGoodsAdapterViewHolderUnbinder<T extends ShopGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopGoodsAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.shopGoodsListItemImage = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_image, "field 'shopGoodsListItemImage'", ImageView.class);
    target.shopGoodsListItemName = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_name, "field 'shopGoodsListItemName'", TextView.class);
    target.shopGoodsListItemSubName = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_sub_name, "field 'shopGoodsListItemSubName'", TextView.class);
    target.shopGoodsListItemPrice = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_price, "field 'shopGoodsListItemPrice'", TextView.class);
    target.shopGoodsListItemOldPrice = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_old_price, "field 'shopGoodsListItemOldPrice'", TextView.class);
    target.shopGoodsListItemStock = finder.findRequiredViewAsType(source, R.id.shop_goods_list_item_stock, "field 'shopGoodsListItemStock'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopGoodsListItemImage = null;
    target.shopGoodsListItemName = null;
    target.shopGoodsListItemSubName = null;
    target.shopGoodsListItemPrice = null;
    target.shopGoodsListItemOldPrice = null;
    target.shopGoodsListItemStock = null;

    this.target = null;
  }
}
