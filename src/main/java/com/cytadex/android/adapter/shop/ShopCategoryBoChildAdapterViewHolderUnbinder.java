/*
 * Fills the single textView of a ShopCategoryBoChildAdapter.ViewHolder from the source view at
 * construction. unbind nulls that field and releases the holder.
 */
package com.cytadex.android.adapter.shop;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopCategoryBoChildAdapterViewHolderUnbinder<T extends ShopCategoryBoChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopCategoryBoChildAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'textView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This throws when unbind has already run once, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
