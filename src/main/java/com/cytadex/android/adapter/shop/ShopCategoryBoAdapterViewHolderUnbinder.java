/*
 * Holds a ShopCategoryBoAdapter.ViewHolder and fills its imageView and nameView from the source
 * view at construction. unbind sets both fields to null and drops the holder reference.
 */
package com.cytadex.android.adapter.shop;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopCategoryBoAdapterViewHolderUnbinder<T extends ShopCategoryBoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopCategoryBoAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType fails and uses the
    // quoted field name in its message.
    target.imageView = finder.findRequiredViewAsType(source, R.id.type_item_image, "field 'imageView'", ImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.type_item_name, "field 'nameView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nameView = null;

    this.target = null;
  }
}
