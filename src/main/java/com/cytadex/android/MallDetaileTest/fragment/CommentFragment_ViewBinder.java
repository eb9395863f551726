/*
 * ButterKnife entry point for CommentFragment: bind casts the untyped target and delegates to
 * bindFragment, which returns an unbinder whose constructor performs the view lookups.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment_ViewBinder implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindFragment(finder, (CommentFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, CommentFragment target, Object source)
  {
    return new CommentFragmentUnbinder<>(target, finder, source);
  }
}
