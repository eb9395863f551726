/*
 * Binds a price list row's ItemText check box into its view holder and clears it on unbind.
 */
package com.cytadex.android.activitys.search;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class PriceViewHolderBinding<T extends PriceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PriceViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ItemText = finder.findRequiredViewAsType(source, R.id.ItemText, "field 'ItemText'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ItemText = null;

    this.target = null;
  }
}
