/*
 * Opens the new-address screen from the shipping address list, with a right-to-left transition.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener2 implements View.OnClickListener {

    final ShippingAddressAct activity;

    AddAddressClickListener2(final ShippingAddressAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewAddressAct.class);
        // A null item list and an empty one both add the extra, so the next screen only has to
        // check whether the extra is present.
        if (activity.addressAdapter.getItems() == null || activity.addressAdapter.getItems().isEmpty()) {
            intent.putExtra("hasNoAddress", "hasNoAddress");
        }
        activity.startActivity(intent);
        activity.animRightToLeft();
    }

}
