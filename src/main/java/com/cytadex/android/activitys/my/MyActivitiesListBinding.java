/*
 * Binds the views of a MyActivitiesList screen. It finds the list, the title bar and the empty
 * layout by id and assigns them to the activity's fields. It hooks an item-click listener on the
 * list and a debounced click listener on the to_go_shopping view. unbind reverses this by nulling
 * the fields and detaching both listeners, and it throws if called twice.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;

public class MyActivitiesListBinding<T extends MyActivitiesList> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the item-click listener after the activity's mListView field
   * has been nulled.
   */
  private View viewActivitiesList;

  private View viewLeftActBtn;

  public MyActivitiesListBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.activities_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.activities_list_view, "field 'mListView'", PagingListView.class);
    viewActivitiesList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new MyActivitiesItemClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.empty_activity = finder.findRequiredViewAsType(source, R.id.empty_activity, "field 'empty_activity'", RelativeLayout.class);
    // to_go_shopping is bound only for its click, and no activity field receives it.
    view = finder.findRequiredView(source, R.id.to_go_shopping, "method 'onGoShopingClick'");
    viewLeftActBtn = view;
    view.setOnClickListener(new MyActivitiesBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes this check reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.title_bar = null;
    target.empty_activity = null;

    ((AdapterView<?>) viewActivitiesList).setOnItemClickListener(null);
    viewActivitiesList = null;
    viewLeftActBtn.setOnClickListener(null);
    viewLeftActBtn = null;

    this.target = null;
  }
}
