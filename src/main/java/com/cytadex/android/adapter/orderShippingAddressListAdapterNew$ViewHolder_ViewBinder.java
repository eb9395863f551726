/*
 * Butter Knife view binder for orderShippingAddressListAdapterNew.ViewHolder. Each bind call
 * creates a new OrderShippingAddressViewHolderBinder for the given holder and source and returns
 * it as the Unbinder.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class orderShippingAddressListAdapterNew$ViewHolder_ViewBinder implements ViewBinder<orderShippingAddressListAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, orderShippingAddressListAdapterNew.ViewHolder target, Object source) {
    return new OrderShippingAddressViewHolderBinder<>(target, finder, source);
  }
}
