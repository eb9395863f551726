/*
 * Binds a SpecialItemFragment under ButterKnife's ViewBinder contract, returning a
 * SpecialItemFragmentUnbinder that clears its views later.
 */
package com.cytadex.android.activitys.special.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialItemFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // target must be a SpecialItemFragment, or the cast fails.
    return bindFragment(finder,(SpecialItemFragment)target, source);
  }

  public Unbinder bindFragment(Finder finder, final SpecialItemFragment target, Object source) {
    return new SpecialItemFragmentUnbinder<>(target, finder, source);
  }

}
