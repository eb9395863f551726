/*
 * Fills eight view fields of a ShippingAddressListAdapter.ViewHolder from a row by resource id,
 * and clears them on unbind. Each lookup goes through Finder.findRequiredViewAsType, so a missing
 * id or a view of another class stops binding with an exception naming the field. unbind nulls the
 * fields and then target, so it works once; a second call throws IllegalStateException.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShippingAddressViewHolderUnbinder<T extends ShippingAddressListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShippingAddressViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The row container is expected to be a RelativeLayout; any other view class under this id
        // fails the typed lookup.
        target.itemList = finder.findRequiredViewAsType(source, R.id.item_list, "field 'itemList'", RelativeLayout.class);
        target.shippingAddressTextReceiver = finder.findRequiredViewAsType(source, R.id.shipping_address_text_receiver, "field 'shippingAddressTextReceiver'", TextView.class);
        target.shippingAddressTextMobile = finder.findRequiredViewAsType(source, R.id.shipping_address_text_mobile, "field 'shippingAddressTextMobile'", TextView.class);
        target.textDefault = finder.findRequiredViewAsType(source, R.id.text_default, "field 'textDefault'", TextView.class);
        target.shippingAddressTextFullAddress = finder.findRequiredViewAsType(source, R.id.shipping_address_text_full_address, "field 'shippingAddressTextFullAddress'", TextView.class);
        // The delete control must be a LinearLayout, and the edit controls an ImageView plus a
        // RelativeLayout, or these lookups throw.
        target.shippingAddressBtnDelete = finder.findRequiredViewAsType(source, R.id.shipping_address_btn_delete, "field 'shippingAddressBtnDelete'", LinearLayout.class);
        target.ivEditAdressBtn = finder.findRequiredViewAsType(source, R.id.iv_edit_adress_btn, "field 'ivEditAdressBtn'", ImageView.class);
        target.rlEditAddressBtn = finder.findRequiredViewAsType(source, R.id.rl_edit_adress_btn, "field 'rlEditAddressBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemList = null;
        target.shippingAddressTextReceiver = null;
        target.shippingAddressTextMobile = null;
        target.textDefault = null;
        target.shippingAddressTextFullAddress = null;
        target.shippingAddressBtnDelete = null;
        target.ivEditAdressBtn = null;
        target.rlEditAddressBtn = null;

        // target is nulled after the fields so the check above catches any repeated call.
        this.target = null;
    }
}
