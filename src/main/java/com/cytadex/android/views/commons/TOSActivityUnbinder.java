/*
 * Holds the view bindings of a TOSActivity. The constructor looks up both required views by id
 * through the Finder and writes them into the activity's fields; unbind() clears those fields and
 * drops the target.
 */
package com.cytadex.android.views.commons;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class TOSActivityUnbinder<T extends TOSActivity> implements Unbinder {
  protected T target;

  public TOSActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.serviceText = finder.findRequiredViewAsType(source, R.id.tos_text_view, "field 'serviceText'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceText = null;
    target.title_bar = null;

    this.target = null;
  }
}
