/*
 * Satisfies ButterKnife's ViewBinder contract for the address row holder by returning, as the
 * Unbinder, a ShippingAddressViewHolderUnbinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ShippingAddressListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ShippingAddressListAdapter.ViewHolder target, Object source)
  {
    return new ShippingAddressViewHolderUnbinder<>(target, finder, source);
  }
}
