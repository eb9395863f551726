/*
 * Binds the single group title TextView of an expandable list group onto its holder, and releases
 * it on unbind.
 */
package com.cytadex.android.adapter.mall;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallExpandGroupViewBinder<T extends MallExpandListAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public MallExpandGroupViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallExplistViewGrouptext = finder.findRequiredViewAsType(source, R.id.mall_explistView_grouptext, "field 'mallExplistViewGrouptext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after bindings are cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallExplistViewGrouptext = null;

    this.target = null;
  }
}
