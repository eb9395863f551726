/*
 * Binds the single name view of a CityLocationGridAdapter.ViewHolder when built and sets it back
 * to null in unbind(). That method may run only once, because the cleared target makes a second
 * call throw.
 */
package com.cytadex.android.adapter.location;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class CityLocationGridAdapterViewHolderUnbinder<T extends CityLocationGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CityLocationGridAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the cell layout lacks this id.
    target.cityLocationGridItemName = finder.findRequiredViewAsType(source, R.id.city_location_grid_item_name, "field 'cityLocationGridItemName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityLocationGridItemName = null;

    this.target = null;
  }
}
