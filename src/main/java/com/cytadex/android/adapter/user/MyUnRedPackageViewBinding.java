/*
 * Binds the five views of a MyUnRedPackageAdapter.ViewRedHolder for one row and clears them. The
 * constructor finds each view by ID in source through the Finder, failing if one is missing or has
 * the wrong type. unbind nulls the fields and the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.cytadex.android.adapter.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MyUnRedPackageViewBinding<T extends MyUnRedPackageAdapter.ViewRedHolder> implements Unbinder {
  protected T target;

  public MyUnRedPackageViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.activityName = finder.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.useTime = finder.findRequiredViewAsType(source, R.id.usetime, "field 'useTime'", TextView.class);
    // imageState is the one lookup not shared with MyRedPackageViewBinding, which binds
    // red_package_relative in its place.
    target.imageState = finder.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.activityName = null;
    target.giftName = null;
    target.useTime = null;
    target.imageState = null;

    this.target = null;
  }
}
