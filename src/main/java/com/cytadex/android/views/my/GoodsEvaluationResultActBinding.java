/*
 * Binds only the title bar of GoodsEvaluationResultAct by id and attaches no listeners; unbind
 * clears that field and the target, and throws IllegalStateException if called a second time.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class GoodsEvaluationResultActBinding<T extends GoodsEvaluationResultAct> implements Unbinder {
  protected T target;

  public GoodsEvaluationResultActBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;

    this.target = null;
  }
}
