/*
 * Finds the selector button's text and arrow views in the given source and assigns them to the
 * button. unbind nulls both fields and drops the target.
 */
package com.cytadex.android.widget.selecter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SelectorButtonBinding<T extends SelectorButton> implements Unbinder {
  protected T target;

  public SelectorButtonBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.selectorButtonText = finder.findRequiredViewAsType(source, R.id.selector_button_text, "field 'selectorButtonText'", TextView.class);
    target.selectorButtonArrow = finder.findRequiredViewAsType(source, R.id.selector_button_arrow, "field 'selectorButtonArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.selectorButtonText = null;
    target.selectorButtonArrow = null;

    this.target = null;
  }
}
