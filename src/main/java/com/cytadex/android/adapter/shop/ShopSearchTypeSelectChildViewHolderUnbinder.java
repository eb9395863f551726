/*
 * Unbinder for ShopSearchTypeSelectChildAdapter.ViewHolder. The constructor finds the
 * type_grid_item_text TextView in source and stores it in the holder's textView. unbind clears
 * that field and then the held target.
 */
package com.cytadex.android.adapter.shop;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopSearchTypeSelectChildViewHolderUnbinder<T extends ShopSearchTypeSelectChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopSearchTypeSelectChildViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'textView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find no target left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
