/*
 * Binds the list view, total text and title bar of GoodsEvaluationListActivity to its fields and
 * clears them on unbind. Every lookup is required, so a layout without one of the ids fails at
 * construction. unbind can succeed only once: a second call throws IllegalStateException because
 * target has already been set to null.
 */
package com.cytadex.android.views.mall;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;

public class GoodsEvaluationListActivityBinder<T extends GoodsEvaluationListActivity> implements Unbinder {
  protected T target;

  public GoodsEvaluationListActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PagingListView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.evaluation_list_total, "field 'total'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.total = null;
    target.title_bar = null;

    this.target = null;
  }
}
