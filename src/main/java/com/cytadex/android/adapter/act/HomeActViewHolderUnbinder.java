/*
 * Binds the image field of a HomeActAdapter row holder from source by id, requiring an ImageView
 * there. On unbind it nulls that field and the stored holder; calling unbind twice throws
 * IllegalStateException.
 */
package com.cytadex.android.adapter.act;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class HomeActViewHolderUnbinder<T extends HomeActAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeActViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.homeActItemImage = finder.findRequiredViewAsType(source, R.id.home_act_item_image, "field 'homeActItemImage'", ImageView.class);
  }

  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeActItemImage = null;

    target = null;
  }
}
