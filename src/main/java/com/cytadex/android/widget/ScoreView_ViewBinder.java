/*
 * Gives ButterKnife a ScoreViewBinding for the target ScoreView; that object is the Unbinder the
 * caller keeps to clear its stars.
 */
package com.cytadex.android.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreView_ViewBinder implements ViewBinder<ScoreView> {
  @Override
  public Unbinder bind(Finder finder, ScoreView target, Object source) {
    return new ScoreViewBinding<>(target, finder, source);
  }
}
