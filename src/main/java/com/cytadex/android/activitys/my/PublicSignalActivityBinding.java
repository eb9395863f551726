/*
 * Binds only the title bar of PublicSignalActivity into its titleBar field. unbind clears that
 * field and the target, and a second unbind throws IllegalStateException.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class PublicSignalActivityBinding<T extends PublicSignalActivity> implements Unbinder {
  protected T target;

  public PublicSignalActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if the layout has no title_bar view of type TitleBar.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.titleBar = null;

    this.target = null;
  }
}
