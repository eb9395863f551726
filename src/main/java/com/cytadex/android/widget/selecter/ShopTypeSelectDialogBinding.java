/*
 * Binds a ShopTypeSelectDialog to three views: the type list and the child list, each with an item
 * listener, and the main layout with a debounced click listener. Each view is assigned to a dialog
 * field, and the binding also keeps its own reference so unbind can detach the listeners after
 * clearing those fields. The constructor throws if any id is missing or has the wrong view type.
 * unbind may run only once; calling it again throws IllegalStateException.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopTypeSelectDialogBinding<T extends ShopTypeSelectDialog> implements Unbinder {
  protected T target;

  private View listView;

  private View childView;

  private View mainView;

  public ShopTypeSelectDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.type_select_list_view, "field 'typeSelectListView' and method 'onListItemClick'");
    target.typeSelectListView = finder.castView(view, R.id.type_select_list_view, "field 'typeSelectListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ShopTypeListItemClickListener(this, target));
    // The child view is cast to ListView, yet its item listener calls onGridItemClick.
    view = finder.findRequiredView(source, R.id.type_select_child_view, "field 'typeSelectChildView' and method 'onGridItemClick'");
    target.typeSelectChildView = finder.castView(view, R.id.type_select_child_view, "field 'typeSelectChildView'", ListView.class);
    childView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ShopTypeGridItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.type_select_main, "field 'typeSelectMain' and method 'onMainLayoutClick'");
    target.typeSelectMain = finder.castView(view, R.id.type_select_main, "field 'typeSelectMain'", LinearLayout.class);
    mainView = view;
    view.setOnClickListener(new ShopTypeMainLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.typeSelectListView = null;
    target.typeSelectChildView = null;
    target.typeSelectMain = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    ((AdapterView<?>) childView).setOnItemClickListener(null);
    childView = null;
    mainView.setOnClickListener(null);
    mainView = null;

    this.target = null;
  }
}
