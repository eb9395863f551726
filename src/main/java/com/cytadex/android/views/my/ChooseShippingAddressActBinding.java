/*
 * Binds the shipping-address screen's list, title bar and empty-state layout into the activity,
 * and wires the add-address button to a debounced listener that calls addAddressClick. Unbind
 * nulls the fields, detaches the listener and may run only once.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ChooseShippingAddressActBinding<T extends ChooseShippingAddressAct> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View addAddressView;

  public ChooseShippingAddressActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.shipping_address_list_view, "field 'mListView'", ListView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // This is the view AddressListSubscriber shows or hides depending on whether any addresses
    // came back.
    target.rlAddressEmptyView = finder.findRequiredViewAsType(source, R.id.rl_adress_empty_view, "field 'rlAddressEmptyView'", RelativeLayout.class);
    addAddressView = finder.findRequiredView(source, R.id.add_address_btn, "method 'addAddressClick'");
    addAddressView.setOnClickListener(new AddAddressClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.titleBar = null;
    target.rlAddressEmptyView = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
