/*
 * Binds a MallTypeSelectDialog to its views. The list view gets an item listener, the expandable
 * list is only stored, and the main layout gets a debounced click listener. Views are assigned to
 * the dialog's fields, and the binding keeps its own references to the two views with listeners so
 * unbind can detach them. unbind clears all three dialog fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallTypeSelectDialogBinding<T extends MallTypeSelectDialog> implements Unbinder {
  protected T target;

  private View listView;

  private View mainView;

  public MallTypeSelectDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.malltype_select_list_view, "field 'malltypeSelectListView' and method 'onListItemClick'");
    target.malltypeSelectListView = finder.castView(view, R.id.malltype_select_list_view, "field 'malltypeSelectListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new MallTypeListItemClickListener(this, target));
    // findRequiredViewAsType finds and casts the view in one step, since no listener is attached
    // and no raw view reference is kept.
    target.malltypeSelectExlistView = finder.findRequiredViewAsType(source, R.id.malltype_select_exlist_view, "field 'malltypeSelectExlistView'", ExpandableListView.class);
    view = finder.findRequiredView(source, R.id.malltype_select_main, "field 'typeSelectMain' and method 'onMainLayoutClick'");
    target.typeSelectMain = finder.castView(view, R.id.malltype_select_main, "field 'typeSelectMain'", LinearLayout.class);
    mainView = view;
    view.setOnClickListener(new MallTypeMainLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.malltypeSelectListView = null;
    target.malltypeSelectExlistView = null;
    target.typeSelectMain = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    mainView.setOnClickListener(null);
    mainView = null;

    this.target = null;
  }
}
