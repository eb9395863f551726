/*
 * Handles the result of an address operation while the progress dialog given to its parent is
 * shown. A failure shows the server message; success refreshes the shipping address list.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

/**
 * Subscriber to listen to address operation responses.
 *
 */
class AddressOperationSubscriber extends ProgressSubscriber {

    final ShippingAddressAct activity;

	AddressOperationSubscriber(final ShippingAddressAct activity, Dialog dialog) {
		super(dialog);
        this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		handleResponse((Response) o);
	}

    public void handleResponse(Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
        } else {
            // Only redraws the adapter's current items; nothing from the response is put into the
            // list.
            activity.addressAdapter.notifyDataSetChanged();
        }
    }

}
