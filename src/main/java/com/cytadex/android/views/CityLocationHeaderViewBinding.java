/*
 * Binds the city-picker header's three views into the header view. The visited-area and hot-area
 * grids both send item clicks to one shared onAreaItemClick. The current-city text sends debounced
 * clicks to onCurrentAreaClick. Each raw view is kept privately so unbind can remove its listener
 * after the target's fields are cleared. unbind may run only once.
 */
package com.cytadex.android.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.UDuiGridView;

public class CityLocationHeaderViewBinding<T extends CityLocationHeaderView> implements Unbinder {
  protected T target;

  private View visitGridView;
  private View hotGridView;
  private View currentAreaView;

  public CityLocationHeaderViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.city_location_header_visit, "field 'mVisitGridView' and method 'onAreaItemClick'");
    target.mVisitGridView = finder.castView(view, R.id.city_location_header_visit, "field 'mVisitGridView'", UDuiGridView.class);
    visitGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new CityLocationVisitItemClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.city_location_header_hot, "field 'mHotGridView' and method 'onAreaItemClick'");
    target.mHotGridView = finder.castView(view, R.id.city_location_header_hot, "field 'mHotGridView'", UDuiGridView.class);
    hotGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new CityLocationHotItemClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.city_location_header_city, "field 'cityLocationHeaderCity' and method 'onCurrentAreaClick'");
    target.cityLocationHeaderCity = finder.castView(view, R.id.city_location_header_city, "field 'cityLocationHeaderCity'", TextView.class);
    currentAreaView = view;
    view.setOnClickListener(new CityLocationCurrentAreaClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mVisitGridView = null;
    target.mHotGridView = null;
    target.cityLocationHeaderCity = null;

    ((AdapterView<?>) visitGridView).setOnItemClickListener(null);
    visitGridView = null;
    ((AdapterView<?>) hotGridView).setOnItemClickListener(null);
    hotGridView = null;
    currentAreaView.setOnClickListener(null);
    currentAreaView = null;

    this.target = null;
  }
}
