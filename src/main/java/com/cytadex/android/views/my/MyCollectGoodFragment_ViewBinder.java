/*
 * Butter Knife binder for MyCollectGoodFragment: bind pulls the Context from the source, takes its
 * Resources and Theme, and hands them with the target and finder to MyCollectGoodFragmentBinder,
 * which performs the bindings.
 */
package com.cytadex.android.views.my;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyCollectGoodFragment_ViewBinder implements ViewBinder<MyCollectGoodFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCollectGoodFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new MyCollectGoodFragmentBinder<>(target, finder, source, res, theme);
  }
}
