/*
 * Hands view binding for the new-address screen to a NewAddressActBinding built from the target
 * activity, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAddressAct_ViewBinder implements ViewBinder<NewAddressAct> {
  @Override public Unbinder bind(Finder finder, NewAddressAct target, Object source) {
    return new NewAddressActBinding<>(target, finder, source);
  }
}
