/*
 * ViewBinder for AllGridViewAddpter.CacheHoleder: bind casts the untyped target to the holder and
 * delegates to createUnbinder, which returns a CacheHolderUnbinder that fills txt_content. Any
 * other target type throws ClassCastException.
 */
package com.cytadex.android.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGridViewAddpter$CacheHoleder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AllGridViewAddpter.CacheHoleder)target, source);
  }

  public Unbinder createUnbinder(Finder finder, AllGridViewAddpter.CacheHoleder target,
      Object source) {
    return new CacheHolderUnbinder<>(target, finder, source);
  }
}
