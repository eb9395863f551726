package com.cytadex.android.activitys.auth.bundling;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BundlingPhoneTwoActivity_ViewBinder implements ViewBinder<com.cytadex.android.activitys.auth.bundling.BundlingPhoneTwoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final com.cytadex.android.activitys.auth.bundling.BundlingPhoneTwoActivity target, Object source) {
    // Resources are obtained from the source's context and passed, along with the target, finder
    // and source, to BundlingPhoneTwoActivityUnbinder.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new com.cytadex.android.activitys.auth.bundling.BundlingPhoneTwoActivityUnbinder<>(target, finder, source, res);
  }
}
