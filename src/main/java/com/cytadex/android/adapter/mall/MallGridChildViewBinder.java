/*
 * Binds a grid child's image and name views onto its holder through required lookups, so a layout
 * lacking either id fails at bind time.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallGridChildViewBinder<T extends MallgridviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MallGridChildViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallChildgridImg = finder.findRequiredViewAsType(source, R.id.mall_childgrid_img, "field 'mallChildgridImg'", ImageView.class);
    target.mallChildgridTextname = finder.findRequiredViewAsType(source, R.id.mall_childgrid_textname, "field 'mallChildgridTextname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared last, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallChildgridImg = null;
    target.mallChildgridTextname = null;

    this.target = null;
  }
}
