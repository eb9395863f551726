/*
 * Wires ShopGoodTypeNewSelectDialogNew to its layout. The parent list, the child list and the main
 * layout are found by id, stored in the dialog's fields, and given listeners that call back into
 * the dialog. unbind reverses this once: it clears the dialog's fields, detaches each listener and
 * drops the target, and any later call throws.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShopGoodTypeNewSelectDialogNewBinding<T extends ShopGoodTypeNewSelectDialogNew> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept apart from the dialog's fields so that unbind can still detach
   * listeners after those fields are nulled.
   */
  private View boundListView;

  private View boundChildView;

  private View boundMainView;

  public ShopGoodTypeNewSelectDialogNewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // method. The quoted text names both in the failure message.
    view = finder.findRequiredView(source, R.id.type_select_list_view, "field 'typeSelectListView' and method 'onListItemClick'");
    target.typeSelectListView = finder.castView(view, R.id.type_select_list_view, "field 'typeSelectListView'", ListView.class);
    boundListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new TypeListItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.type_select_child_view, "field 'typeSelectChildView' and method 'onGridItemClick'");
    target.typeSelectChildView = finder.castView(view, R.id.type_select_child_view, "field 'typeSelectChildView'", ListView.class);
    boundChildView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChildListItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.type_select_main, "field 'typeSelectMain' and method 'onMainLayoutClick'");
    target.typeSelectMain = finder.castView(view, R.id.type_select_main, "field 'typeSelectMain'", LinearLayout.class);
    boundMainView = view;
    view.setOnClickListener(new MainLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeSelectListView = null;
    target.typeSelectChildView = null;
    target.typeSelectMain = null;

    ((AdapterView<?>) boundListView).setOnItemClickListener(null);
    boundListView = null;
    ((AdapterView<?>) boundChildView).setOnItemClickListener(null);
    boundChildView = null;
    boundMainView.setOnClickListener(null);
    boundMainView = null;

    this.target = null;
  }
}
