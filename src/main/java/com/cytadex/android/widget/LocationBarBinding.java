/*
 * Butter Knife binding for a LocationBar: the constructor assigns its street TextView and sends
 * clicks on the refresh button through a debouncing listener to target.onClick. unbind clears the
 * field, the listener and both references, so the views can be released.
 */
package com.cytadex.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class LocationBarBinding<T extends LocationBar> implements Unbinder {
  protected T target;

  private View refreshButton;

  public LocationBarBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.locationBarStreet = finder.findRequiredViewAsType(source, R.id.location_bar_street, "field 'locationBarStreet'", TextView.class);
    view = finder.findRequiredView(source, R.id.location_bar_btn_refresh, "method 'onClick'");
    refreshButton = view;
    view.setOnClickListener(new LocationBarClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationBarStreet = null;

    refreshButton.setOnClickListener(null);
    refreshButton = null;

    this.target = null;
  }
}
