/*
 * Connects the search activity's layout to its fields. The constructor looks up the title bar, the
 * recent and hot sections and both flow layouts, and wires the history delete control to
 * onDeleteClick. unbind reverses this by nulling the fields and detaching the listener, and it may
 * run only once per binding.
 */
package com.cytadex.android.activitys.search;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class SearchActivityBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View deleteView;

  public SearchActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlSearchRecent = finder.findRequiredViewAsType(source, R.id.rl_search_recent, "field 'rlSearchRecent'", RelativeLayout.class);
    target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowlayout'", FlowLayout.class);
    target.mSearchHotList = finder.findRequiredViewAsType(source, R.id.search_hot_list, "field 'mSearchHotList'", FlowLayout.class);
    target.rlSearchHot = finder.findRequiredViewAsType(source, R.id.rl_search_hot, "field 'rlSearchHot'", RelativeLayout.class);
    // The delete control is looked up but never stored on the activity; only its listener reaches
    // it.
    deleteView = finder.findRequiredView(source, R.id.search_history_delete, "method 'onDeleteClick'");
    deleteView.setOnClickListener(new DeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rlSearchRecent = null;
    target.mFlowlayout = null;
    target.mSearchHotList = null;
    target.rlSearchHot = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
