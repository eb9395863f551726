/*
 * Binds a TypeSelectDialogNew to its type list, its child list and its main layout. Each view is
 * assigned to a dialog field, and the binding keeps its own copy so listeners can be removed
 * later. The two lists get item listeners and the main layout a debounced click listener. The
 * constructor throws if any id is missing or has the wrong type. unbind nulls the dialog's fields,
 * then detaches the listeners, and throws IllegalStateException if it is called a second time.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeSelectDialogNewBinding<T extends TypeSelectDialogNew> implements Unbinder {
  protected T target;

  private View listView;

  private View childView;

  private View mainView;

  public TypeSelectDialogNewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.type_select_list_view, "field 'typeSelectListView' and method 'onListItemClick'");
    target.typeSelectListView = finder.castView(view, R.id.type_select_list_view, "field 'typeSelectListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new TypeSelectDialogNewListItemClickListener(this, target));
    // The child view is cast to ListView even though its item listener reports grid clicks through
    // onGridItemClick.
    view = finder.findRequiredView(source, R.id.type_select_child_view, "field 'typeSelectChildView' and method 'onGridItemClick'");
    target.typeSelectChildView = finder.castView(view, R.id.type_select_child_view, "field 'typeSelectChildView'", ListView.class);
    childView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new TypeSelectDialogNewGridItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.type_select_main, "field 'typeSelectMain' and method 'onMainLayoutClick'");
    target.typeSelectMain = finder.castView(view, R.id.type_select_main, "field 'typeSelectMain'", LinearLayout.class);
    mainView = view;
    view.setOnClickListener(new TypeSelectDialogNewMainLayoutClickListener(this, target));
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
