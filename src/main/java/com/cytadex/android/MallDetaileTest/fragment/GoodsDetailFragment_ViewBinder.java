/*
 * ButterKnife entry point for GoodsDetailFragment: bind casts the untyped target and delegates to
 * bindFragment, whose unbinder performs the lookups in its constructor.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailFragment_ViewBinder implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindFragment(finder, (GoodsDetailFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, GoodsDetailFragment target, Object source)
  {
    return new GoodsDetailFragmentUnbinder<>(target, finder, source);
  }
}
