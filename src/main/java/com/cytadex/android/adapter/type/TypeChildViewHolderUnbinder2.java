/*
 * Binds the text view of a type child grid item into a TypeChildAdapterNew.ViewHolder when
 * constructed, and clears it in unbind.
 */
package com.cytadex.android.adapter.type;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeChildViewHolderUnbinder2<T extends TypeChildAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  public TypeChildViewHolderUnbinder2(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.type_grid_item_text, "field 'textView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any second call throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
