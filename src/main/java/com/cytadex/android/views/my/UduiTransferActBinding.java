/*
 * Binds only the transfer screen's title bar to the activity's title_bar field, and clears it on
 * unbind.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class UduiTransferActBinding<T extends UduiTransferAct> implements Unbinder {
  protected T target;

  public UduiTransferActBinding(T target, Finder finder, Object view) {
    this.target = target;

    target.title_bar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets target to null after clearing the field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;

    this.target = null;
  }
}
