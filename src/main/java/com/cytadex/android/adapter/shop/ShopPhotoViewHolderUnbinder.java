/*
 * Unbinder for ShopPhotoAdatper.ViewHolder. The constructor looks up the image and remark views in
 * source and stores them in the holder. unbind nulls those fields and drops the holder, so each
 * instance clears its bindings once.
 */
package com.cytadex.android.adapter.shop;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.GridImageView;

public class ShopPhotoViewHolderUnbinder<T extends ShopPhotoAdatper.ViewHolder> implements Unbinder {
  protected T target;

  public ShopPhotoViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.shopPhotoItemImage = finder.findRequiredViewAsType(source, R.id.shop_photo_item_image, "field 'shopPhotoItemImage'", GridImageView.class);
    target.shopPhotoItemReamrk = finder.findRequiredViewAsType(source, R.id.shop_photo_item_remark, "field 'shopPhotoItemReamrk'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopPhotoItemImage = null;
    target.shopPhotoItemReamrk = null;

    this.target = null;
  }
}
