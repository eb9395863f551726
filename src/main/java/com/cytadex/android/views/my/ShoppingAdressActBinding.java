/*
 * Binds the shopping address screen's title bar and RecyclerView to the activity through a Finder,
 * and nulls both on unbind.
 */
package com.cytadex.android.views.my;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShoppingAdressActBinding<T extends ShoppingAdressActivity> implements Unbinder {
  protected T target;

  public ShoppingAdressActBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbind may run only once: target is cleared last, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerview = null;

    this.target = null;
  }
}
