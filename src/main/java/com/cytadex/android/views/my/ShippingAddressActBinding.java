/*
 * Binds the shipping address screen's list, add button, title bar and empty-address layout to the
 * activity's fields through a Finder, and clears them on unbind.
 */
package com.cytadex.android.views.my;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShippingAddressActBinding<T extends ShippingAddressAct> implements Unbinder {
    protected T target;

    public ShippingAddressActBinding(T target, Finder finder, Object view) {
        this.target = target;

        // A missing view or one of the wrong type fails the bind, and the quoted field name
        // identifies it in the error.
        target.mListView = finder.findRequiredViewAsType(view, R.id.shipping_address_list_view, "field 'mListView'", ListView.class);
        target.btnAddAddress = finder.findRequiredViewAsType(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
        target.titleBar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rlAdressEmptyView = finder.findRequiredViewAsType(view, R.id.rl_adress_empty_view, "field 'rlAdressEmptyView'", RelativeLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.btnAddAddress = null;
        target.titleBar = null;
        target.rlAdressEmptyView = null;

        this.target = null;
    }
}
