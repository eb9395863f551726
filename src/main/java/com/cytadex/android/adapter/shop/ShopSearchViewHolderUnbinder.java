/*
 * Unbinder for ShopSearchAdapter.ViewHolder. The constructor finds the item's image and name views
 * in source and sets them on the holder. unbind nulls both fields and then the target, so each
 * instance unbinds once.
 */
package com.cytadex.android.adapter.shop;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopSearchViewHolderUnbinder<T extends ShopSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopSearchViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.type_item_image, "field 'imageView'", ImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.type_item_name, "field 'nameView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nameView = null;

    this.target = null;
  }
}
