/*
 * Fills and clears the two view fields of a HomeChannelTypeAdapter.ViewHolder, the channel image
 * and its label. The constructor looks up both in source through the Finder and fails on a missing
 * or wrongly typed view. unbind nulls both fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.cytadex.android.adapter.wrapper;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

public class HomeChannelTypeAdapter$ViewHolder_ViewBinding<T extends HomeChannelTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeChannelTypeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // homeTypeItemImage must be a CircleImageView for this typed lookup to pass.
    target.homeTypeItemImage = finder.findRequiredViewAsType(source, R.id.home_type_item_image, "field 'homeTypeItemImage'", CircleImageView.class);
    target.homeTypeItemText = finder.findRequiredViewAsType(source, R.id.home_type_item_text, "field 'homeTypeItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTypeItemImage = null;
    target.homeTypeItemText = null;

    this.target = null;
  }
}
