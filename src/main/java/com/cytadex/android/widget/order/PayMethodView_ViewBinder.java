/*
 * Creates the unbinder for a PayMethodView; the view lookups happen in its constructor, so binding
 * and the returned Unbinder come from this single call.
 */
package com.cytadex.android.widget.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMethodView_ViewBinder implements ViewBinder<PayMethodView> {
  @Override public Unbinder bind(Finder finder, PayMethodView target, Object source) {
    return new PayMethodViewUnbinder<>(target, finder, source);
  }
}
