/*
 * Binds a search-type row's radio button and image into its view holder, and clears both on
 * unbind.
 */
package com.cytadex.android.activitys.search;

import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeViewHolderBinding<T extends SearchTypeSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TypeViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both ids must exist in the row layout, or the lookup fails when the holder is bound.
    target.nameView = finder.findRequiredViewAsType(source, R.id.buss_select_item_name, "field 'nameView'", RadioButton.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.buss_select_item_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.imageView = null;

    this.target = null;
  }
}
