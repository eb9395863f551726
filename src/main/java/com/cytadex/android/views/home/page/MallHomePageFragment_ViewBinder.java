/*
 * Binds the views of MallHomePageFragment by creating a MallHomePageFragmentBinding; the Unbinder
 * it returns releases those bindings.
 */
package com.cytadex.android.views.home.page;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallHomePageFragment_ViewBinder implements ViewBinder<MallHomePageFragment> {
  @Override
  public Unbinder bind(Finder finder, MallHomePageFragment target, Object source) {
    return new MallHomePageFragmentBinding<>(target, finder, source);
  }

}
