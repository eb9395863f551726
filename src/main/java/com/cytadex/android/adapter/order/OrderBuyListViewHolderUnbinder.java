/*
 * Fills the eight views of an order-buy list row into OrderBuyListAdatper's ViewHolder by required
 * id lookups and clears them on unbind. Construction throws if any id is missing or has the wrong
 * view type. A second unbind throws because the stored holder is already null.
 */
package com.cytadex.android.adapter.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * The bound uses the adapter's spelling OrderBuyListAdatper, so renaming that class means changing
 * this declaration too.
 */
public class OrderBuyListViewHolderUnbinder<T extends OrderBuyListAdatper.ViewHolder> implements Unbinder {
  protected T viewHolder;

  /**
   * The six texts, the repay button and the two layouts are required. A row without any one of
   * them aborts construction.
   */
  public OrderBuyListViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    viewHolder.orderBuyListItemName = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_name, "field 'orderBuyListItemName'", TextView.class);
    viewHolder.orderBuyListItemTime = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_time, "field 'orderBuyListItemTime'", TextView.class);
    viewHolder.orderBuyListItemReprice = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_reprice, "field 'orderBuyListItemReprice'", TextView.class);
    viewHolder.orderBuyListItemStatus = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_status, "field 'orderBuyListItemStatus'", TextView.class);
    viewHolder.orderBuyListItemPrice = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_price, "field 'orderBuyListItemPrice'", TextView.class);
    // The repay control must be a Button in the layout.
    viewHolder.orderBuyListItemBtnRepay = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_btn_repay, "field 'orderBuyListItemBtnRepay'", Button.class);
    viewHolder.orderBuyListItemLayout = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_layout, "field 'orderBuyListItemLayout'", LinearLayout.class);
    // The menu container is checked as a RelativeLayout, while the item container above is a
    // LinearLayout. Swapping either class in the layout breaks binding.
    viewHolder.orderBuyListItemMenuLayout = finder.findRequiredViewAsType(source, R.id.order_buy_list_item_menu_layout, "field 'orderBuyListItemMenuLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read once so one check guards all the clearing below.
    T viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Each view field is set to null so the holder stops referencing a row that may be discarded.
    viewHolder.orderBuyListItemName = null;
    viewHolder.orderBuyListItemTime = null;
    viewHolder.orderBuyListItemReprice = null;
    viewHolder.orderBuyListItemStatus = null;
    viewHolder.orderBuyListItemPrice = null;
    viewHolder.orderBuyListItemBtnRepay = null;
    viewHolder.orderBuyListItemLayout = null;
    viewHolder.orderBuyListItemMenuLayout = null;

    // With the stored holder null, a repeated unbind reaches the throw above.
    this.viewHolder = null;
  }
}
