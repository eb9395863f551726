/*
 * ButterKnife binder for the password-reset screen: bind delegates to bindView, which gets the
 * Context from the finder and source and passes its Resources, along with target, finder and
 * source, into the ForgetPayPasswordActBinding returned as the Unbinder.
 */
package com.cytadex.android.views.my;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPayPasswordAct_ViewBinder implements ViewBinder<ForgetPayPasswordAct> {
  @Override
  public Unbinder bind(Finder finder, ForgetPayPasswordAct target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, ForgetPayPasswordAct target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new ForgetPayPasswordActBinding<>(target, finder, source, res);
  }
}
