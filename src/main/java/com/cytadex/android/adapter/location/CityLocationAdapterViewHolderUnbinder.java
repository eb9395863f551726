/*
 * Fills the title and name text views of a CityLocationAdapter.ViewHolder from a source view and
 * nulls them on unbind. The holder reference is cleared after the fields, so unbind() works once
 * and throws IllegalStateException on any later call.
 */
package com.cytadex.android.adapter.location;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class CityLocationAdapterViewHolderUnbinder<T extends CityLocationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CityLocationAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Missing views make these required lookups throw.
    target.cityLocationItemTitle = finder.findRequiredViewAsType(source, R.id.city_location_item_title, "field 'cityLocationItemTitle'", TextView.class);
    target.cityLocationItemName = finder.findRequiredViewAsType(source, R.id.city_location_item_name, "field 'cityLocationItemName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityLocationItemTitle = null;
    target.cityLocationItemName = null;

    this.target = null;
  }
}
