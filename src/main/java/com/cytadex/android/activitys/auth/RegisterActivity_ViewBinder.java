/*
 * Creates the ButterKnife binding for RegisterActivity: it gets the Context and Resources from the
 * source through the finder and passes them with the target to RegisterActivity_ViewBinding,
 * returning it as the Unbinder.
 */
package com.cytadex.android.activitys.auth;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new RegisterActivity_ViewBinding<>(target, finder, source, res);
  }
}
