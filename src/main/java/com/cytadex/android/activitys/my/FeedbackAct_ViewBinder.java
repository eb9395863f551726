/*
 * Butter Knife ViewBinder for FeedbackAct: bindActivity reads Resources from the source's context
 * and hands them, together with target and source, to a new FeedbackActBinding.
 */
package com.cytadex.android.activitys.my;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackAct_ViewBinder implements ViewBinder<FeedbackAct> {
  @Override
  public Unbinder bind(Finder finder, FeedbackAct target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, FeedbackAct target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new FeedbackActBinding<>(target, finder, source, res);
  }
}
