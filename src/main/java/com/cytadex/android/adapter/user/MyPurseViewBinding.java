/*
 * Binds the four views of a MyPurseListAdapter.ViewHolder for one purse-list row and clears them.
 * The constructor stores the target and looks up each view by ID in source through the Finder,
 * failing if one is missing or has the wrong type. unbind nulls the four fields and the target, so
 * a repeated unbind throws IllegalStateException.
 */
package com.cytadex.android.adapter.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MyPurseViewBinding<T extends MyPurseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyPurseViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.myPurseListItemName = finder.findRequiredViewAsType(source, R.id.my_purse_list_item_name, "field 'myPurseListItemName'", TextView.class);
    // The view under this ID must be a PriceView, or the typed lookup fails.
    target.myPurseListItemPrice = finder.findRequiredViewAsType(source, R.id.my_purse_list_item_price, "field 'myPurseListItemPrice'", PriceView.class);
    target.myPurseListItemTextPrice = finder.findRequiredViewAsType(source, R.id.my_purse_list_item_texprice, "field 'myPurseListItemTextPrice'", TextView.class);
    target.myPurseListItemTime = finder.findRequiredViewAsType(source, R.id.my_purse_list_item_time, "field 'myPurseListItemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myPurseListItemName = null;
    target.myPurseListItemPrice = null;
    target.myPurseListItemTextPrice = null;
    target.myPurseListItemTime = null;

    this.target = null;
  }
}
