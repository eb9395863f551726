/*
 * Implements ButterKnife's ViewBinder for SpecsItemView: bind casts the target and delegates to
 * bindView, which returns a new SpecsItemViewBinding, built from the target, finder and source
 * view, as the Unbinder.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecsItemView_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object sourceView) {
    return bindView(finder, (SpecsItemView) target, sourceView);
  }

  public Unbinder bindView(Finder finder, SpecsItemView target, Object sourceView) {
    return new SpecsItemViewBinding<>(target, finder, sourceView);
  }
}
