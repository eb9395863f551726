/*
 * Binds a TypeSuperMarketSelectAdapter holder's image and text fields using the same two view ids
 * as the menu selector holder, so its item layout must contain both ids.
 */
package com.cytadex.android.adapter.type;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeSuperMarketSelectViewHolderUnbinder<T extends TypeSuperMarketSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TypeSuperMarketSelectViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required: if the image is missing, construction throws before the text
    // field is set.
    target.typeMenuSelectorItemImage = finder.findRequiredViewAsType(source, R.id.type_menu_selector_item_image, "field 'typeMenuSelectorItemImage'", ImageView.class);
    target.typeMenuSelectorItemText = finder.findRequiredViewAsType(source, R.id.type_menu_selector_item_text, "field 'typeMenuSelectorItemText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling both fields drops the holder's references to the item views before the target itself
    // is cleared.
    target.typeMenuSelectorItemImage = null;
    target.typeMenuSelectorItemText = null;

    this.target = null;
  }
}
