/*
 * Fills a SelectorTextButton's label and its up and down arrow images from the source view, and
 * clears them again on unbind.
 */
package com.cytadex.android.widget.selecter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SelectorTextButtonBinding<T extends SelectorTextButton> implements Unbinder {
  protected T target;

  public SelectorTextButtonBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of the three ids fails at bind time rather
    // than later.
    target.selectorTextButtonText = finder.findRequiredViewAsType(source, R.id.selector_text_button_text, "field 'selectorTextButtonText'", TextView.class);
    target.selectorTextButtonUp = finder.findRequiredViewAsType(source, R.id.selector_text_button_up, "field 'selectorTextButtonUp'", ImageView.class);
    target.selectorTextButtonDown = finder.findRequiredViewAsType(source, R.id.selector_text_button_down, "field 'selectorTextButtonDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException instead of a silent second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectorTextButtonText = null;
    target.selectorTextButtonUp = null;
    target.selectorTextButtonDown = null;

    this.target = null;
  }
}
