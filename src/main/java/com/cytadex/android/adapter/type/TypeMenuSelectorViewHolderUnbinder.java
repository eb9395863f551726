/*
 * Fills the image and text fields of a TypeMenuSelectorAdapter holder by view id at construction
 * and clears both in unbind, which may run once.
 */
package com.cytadex.android.adapter.type;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeMenuSelectorViewHolderUnbinder<T extends TypeMenuSelectorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent or the view has another class; the quoted
   * field name only labels that error.
   */
  public TypeMenuSelectorViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.typeMenuSelectorItemImage = finder.findRequiredViewAsType(source, R.id.type_menu_selector_item_image, "field 'typeMenuSelectorItemImage'", ImageView.class);
    target.typeMenuSelectorItemText = finder.findRequiredViewAsType(source, R.id.type_menu_selector_item_text, "field 'typeMenuSelectorItemText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeMenuSelectorItemImage = null;
    target.typeMenuSelectorItemText = null;

    this.target = null;
  }
}
