/*
 * Binds ShopGoodTypeSelectDialog to its layout. The category list and the main layout get
 * listeners that hold this binding and the dialog, while the expandable list is only assigned.
 * unbind clears all three fields and both listeners, then the target, and a second call throws
 * IllegalStateException.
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

public class ShopGoodTypeSelectDialogBinding<T extends ShopGoodTypeSelectDialog> implements Unbinder {
  protected T target;

  private View boundListView;

  /**
   * No bound view is kept for the expandable list because no listener is set on it here, so unbind
   * has nothing to detach.
   */
  private View boundMainView;

  public ShopGoodTypeSelectDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.malltype_select_list_view, "field 'typeSelectListView' and method 'onListItemClick'");
    target.typeSelectListView = finder.castView(view, R.id.malltype_select_list_view, "field 'typeSelectListView'", ListView.class);
    boundListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new GoodTypeItemClickListener(this, target));
    target.typeSelectExpListView = finder.findRequiredViewAsType(source, R.id.malltype_select_exlist_view, "field 'typeSelectExpListView'", ExpandableListView.class);
    view = finder.findRequiredView(source, R.id.malltype_select_main, "field 'typeSelectMain' and method 'onMainLayoutClick'");
    target.typeSelectMain = finder.castView(view, R.id.malltype_select_main, "field 'typeSelectMain'", LinearLayout.class);
    boundMainView = view;
    view.setOnClickListener(new GoodTypeMainClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeSelectListView = null;
    target.typeSelectExpListView = null;
    target.typeSelectMain = null;

    ((AdapterView<?>) boundListView).setOnItemClickListener(null);
    boundListView = null;
    boundMainView.setOnClickListener(null);
    boundMainView = null;

    this.target = null;
  }
}
