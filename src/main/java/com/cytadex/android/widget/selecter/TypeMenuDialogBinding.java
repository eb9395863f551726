/*
 * Binds a TypeMenuDialog to its menu list, which gets an item listener, and to its main layout,
 * which only gets a debounced click listener. unbind nulls the dialog's list field, removes both
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class TypeMenuDialogBinding<T extends TypeMenuDialog> implements Unbinder {
  protected T target;

  private View listView;

  private View mainView;

  public TypeMenuDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.type_menu_list, "field 'mListView' and method 'onTypeMenuItemClick'");
    target.mListView = finder.castView(view, R.id.type_menu_list, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new TypeMenuItemClickListener(this, target));
    // The main layout is not assigned to the dialog; only its reference in the binding is kept, so
    // unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.menu_main, "method 'onMainLayoutClick'");
    mainView = view;
    view.setOnClickListener(new TypeMenuMainLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mListView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    mainView.setOnClickListener(null);
    mainView = null;

    this.target = null;
  }
}
