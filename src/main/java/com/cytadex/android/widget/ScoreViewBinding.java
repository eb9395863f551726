/*
 * Binds five ImageViews of a ScoreView by id into scoreView1 to scoreView5, and unbind nulls all
 * five and then the target. Each lookup is required, so a layout without one of these ids makes
 * the constructor throw, and calling unbind twice throws IllegalStateException.
 */
package com.cytadex.android.widget;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ScoreViewBinding<T extends ScoreView> implements Unbinder {
  protected T target;

  public ScoreViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is only used in the error message when the view cannot be
    // found.
    target.scoreView1 = finder.findRequiredViewAsType(source, R.id.score_view_1, "field 'scoreView1'", ImageView.class);
    target.scoreView2 = finder.findRequiredViewAsType(source, R.id.score_view_2, "field 'scoreView2'", ImageView.class);
    target.scoreView3 = finder.findRequiredViewAsType(source, R.id.score_view_3, "field 'scoreView3'", ImageView.class);
    target.scoreView4 = finder.findRequiredViewAsType(source, R.id.score_view_4, "field 'scoreView4'", ImageView.class);
    target.scoreView5 = finder.findRequiredViewAsType(source, R.id.score_view_5, "field 'scoreView5'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scoreView1 = null;
    target.scoreView2 = null;
    target.scoreView3 = null;
    target.scoreView4 = null;
    target.scoreView5 = null;

    this.target = null;
  }
}
