/*
 * Binds the five views of a MyRedPackageAdapter.ViewRedHolder for one red-package row and clears
 * them. The constructor looks up each view by ID in source through the Finder and fails on a
 * missing or wrongly typed view. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.cytadex.android.adapter.user;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MyRedPackageViewBinding<T extends MyRedPackageAdapter.ViewRedHolder> implements Unbinder {
  protected T target;

  public MyRedPackageViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Shares the image, activity_name, gift_name and usetime IDs with MyUnRedPackageViewBinding;
    // this class binds red_package_relative where that one binds image_state.
    target.layout = finder.findRequiredViewAsType(source, R.id.red_package_relative, "field 'layout'", RelativeLayout.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.activityName = finder.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.useTime = finder.findRequiredViewAsType(source, R.id.usetime, "field 'useTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.image = null;
    target.activityName = null;
    target.giftName = null;
    target.useTime = null;

    this.target = null;
  }
}
