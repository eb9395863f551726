/*
 * Creates the unbinder for a PhoneInputView; its constructor does the lookups and attaches the
 * listeners, so this single call both binds and returns the Unbinder.
 */
package com.cytadex.android.widget.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneInputView_ViewBinder implements ViewBinder<PhoneInputView> {
  @Override public Unbinder bind(Finder finder, PhoneInputView target, Object source) {
    return new PhoneInputViewUnbinder<>(target, finder, source);
  }
}
