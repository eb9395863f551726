/*
 * Loads the user's purse info for the order confirmation screen and finishes setting up the order
 * list. onNext casts the response and calls updatePurseInfo. That method stores the result on the
 * activity, where the order submit observers read it for the pay screen, and passes the vouchers
 * value as an int ticket limit to the adapter. A failed response is ignored without any message.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoObserver extends ProgressSubscriber {
    final XMallOrderConfirmActivity activity;

    PurseInfoObserver(XMallOrderConfirmActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseObject<PurseInfo> responseObject = (ResponseObject<PurseInfo>) o;
        updatePurseInfo(responseObject);
    }

    public void updatePurseInfo(ResponseObject<PurseInfo> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            activity.purseInfo = responseObject.result;
            activity.adapter.setTicketLimit(activity.purseInfo.getVouchers().intValue());
            // The adapter is attached only here, after setTicketLimit. A failed response leaves the
            // list without an adapter.
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
