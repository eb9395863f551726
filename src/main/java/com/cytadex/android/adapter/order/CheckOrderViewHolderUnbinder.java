/*
 * Binds the check-order row's image, name, price and quantity views into the holder by layout id
 * and type, and nulls them on unbind. Unbinding twice throws.
 */
package com.cytadex.android.adapter.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

/**
 * Holders of the CheckOrderListAdapter ViewHolder type or its subclasses are accepted.
 */
public class CheckOrderViewHolderUnbinder<T extends CheckOrderListAdapter.ViewHolder> implements Unbinder {
  protected T viewHolder;

  public CheckOrderViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    // Each lookup is required. A missing id or a view of another type makes the constructor throw,
    // so the row layout must provide all four.
    viewHolder.checkorderListImage = finder.findRequiredViewAsType(source, R.id.checkorder_list_image, "field 'checkorderListImage'", ImageView.class);
    viewHolder.checkorderListName = finder.findRequiredViewAsType(source, R.id.checkorder_list_name, "field 'checkorderListName'", TextView.class);
    viewHolder.checkorderListPrice = finder.findRequiredViewAsType(source, R.id.checkorder_list_price, "field 'checkorderListPrice'", PriceView.class);
    viewHolder.checkorderListNum = finder.findRequiredViewAsType(source, R.id.checkorder_list_num, "field 'checkorderListNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T viewHolder = this.viewHolder;
    // The field is null only after a previous unbind, so a second call fails loudly.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    viewHolder.checkorderListImage = null;
    viewHolder.checkorderListName = null;
    viewHolder.checkorderListPrice = null;
    viewHolder.checkorderListNum = null;

    // Clearing the reference here is what makes the next unbind throw.
    this.viewHolder = null;
  }
}
