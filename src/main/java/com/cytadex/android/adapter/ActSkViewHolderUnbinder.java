/*
 * Fills the three item views of an ActSkRecyclerAdapter.ViewHolder from a source view and later
 * clears them. Construction does the lookups, unbind releases them, and each instance can be
 * unbound once.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class ActSkViewHolderUnbinder<T extends ActSkRecyclerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActSkViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.goodsImageView = finder.findRequiredViewAsType(source, R.id.act_sk_goods_item_image, "field 'goodsImageView'", ImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.act_sk_goods_item_name, "field 'nameView'", TextView.class);
    target.priceView = finder.findRequiredViewAsType(source, R.id.act_sk_goods_item_price, "field 'priceView'", PriceView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImageView = null;
    target.nameView = null;
    target.priceView = null;

    this.target = null;
  }
}
