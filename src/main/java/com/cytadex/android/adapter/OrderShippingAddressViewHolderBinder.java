/*
 * Connects the nine views of a swipeable shipping-address row to a holder of
 * orderShippingAddressListAdapterNew by looking each up by id. These are its text fields, buttons,
 * select check box, content layout and swipe layout. Unbinding sets every one of them and the
 * binder's target to null, and a second unbind throws.
 */
package com.cytadex.android.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.views.SwipeMenuLayout;

public class OrderShippingAddressViewHolderBinder<T extends orderShippingAddressListAdapterNew.ViewHolder> implements Unbinder {
    protected T target;

    public OrderShippingAddressViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required: if any of the nine ids is missing from the row layout, or
        // names a view of another class, binding fails with a message naming the field given as
        // the third argument.
        target.shippingAddressBtnModify = finder.findRequiredViewAsType(source, R.id.shipping_address_btn_modify, "field 'shippingAddressBtnModify'", TextView.class);
        target.shippingAddressBtnDelete = finder.findRequiredViewAsType(source, R.id.shipping_address_btn_delete, "field 'shippingAddressBtnDelete'", TextView.class);
        target.shippingAddressTextReceiver = finder.findRequiredViewAsType(source, R.id.shipping_address_text_receiver, "field 'shippingAddressTextReceiver'", TextView.class);
        target.shippingAddressTextMobile = finder.findRequiredViewAsType(source, R.id.shipping_address_text_mobile, "field 'shippingAddressTextMobile'", TextView.class);
        target.textDefault = finder.findRequiredViewAsType(source, R.id.text_default, "field 'textDefault'", TextView.class);
        target.shippingAddressTextFullAddress = finder.findRequiredViewAsType(source, R.id.shipping_address_text_full_address, "field 'shippingAddressTextFullAddress'", TextView.class);
        target.cbSelectAddress = finder.findRequiredViewAsType(source, R.id.cb_select_address, "field 'cbSelectAddress'", CheckBox.class);
        target.itemList = finder.findRequiredViewAsType(source, R.id.item_list, "field 'itemList'", LinearLayout.class);
        // Must be a SwipeMenuLayout; DeleteAddressClickListener keeps a layout of this type, and
        // its subscriber calls closeMenu on it after a successful delete.
        target.orderSwipeShipAddress = finder.findRequiredViewAsType(source, R.id.order_swipe_ship_address, "field 'orderSwipeShipAddress'", SwipeMenuLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Checked before clearing, so the holder's fields are cleared at most once per binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shippingAddressBtnModify = null;
        target.shippingAddressBtnDelete = null;
        target.shippingAddressTextReceiver = null;
        target.shippingAddressTextMobile = null;
        target.textDefault = null;
        target.shippingAddressTextFullAddress = null;
        target.cbSelectAddress = null;
        target.itemList = null;
        target.orderSwipeShipAddress = null;

        this.target = null;
    }
}
