/*
 * Connects a BussSelectDialog to its layout. The constructor finds three views through the Finder,
 * stores the two list views on the dialog, and attaches listeners that call back into the dialog.
 * The binding keeps its own reference to each view, so unbind can still remove the listeners after
 * it has nulled the dialog's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class BussSelectDialogBinding<T extends BussSelectDialog> implements Unbinder {
  protected T target;

  private View listView;

  private View detailView;

  private View layoutView;

  public BussSelectDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and this message names the field and the method
    // that could not be bound.
    View view = finder.findRequiredView(source, R.id.location_select_list_view, "field 'mListView' and method 'onAreaItemClick'");
    target.mListView = finder.castView(view, R.id.location_select_list_view, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new BussAreaItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.location_select_detail_view, "field 'mDetailView' and method 'onDetailItemClick'");
    target.mDetailView = finder.castView(view, R.id.location_select_detail_view, "field 'mDetailView'", ListView.class);
    detailView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new BussDetailItemClickListener(this, target));
    // The main layout is not stored on the dialog; only its debounced click listener is attached
    // here.
    view = finder.findRequiredView(source, R.id.location_select_main, "method 'onMainLayoutClick'");
    layoutView = view;
    view.setOnClickListener(new BussMainLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mListView = null;
    target.mDetailView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    ((AdapterView<?>) detailView).setOnItemClickListener(null);
    detailView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;

    this.target = null;
  }
}
