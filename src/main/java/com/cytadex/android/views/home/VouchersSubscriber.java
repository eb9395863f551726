/*
 * Shows the user's voucher count in HomeGridViewHeaderView. When the stream completes, it copies
 * that count into the header's relevanceId.
 */
package com.cytadex.android.views.home;

import android.text.TextUtils;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class VouchersSubscriber extends LogSubscriber {

    final HomeGridViewHeaderView headerView;

    VouchersSubscriber(HomeGridViewHeaderView view) {
        headerView = view;
    }

    @Override
    public void onNext(Object o) {
        setVouchers((ResponseObject<PurseInfo>) o);
    }

    /**
     * A missing response, result or vouchers value shows "0" rather than leaving the old text in
     * place.
     */
    public void setVouchers(ResponseObject<PurseInfo> responseObject) {
        if (responseObject != null && responseObject.result != null && responseObject.result.vouchers != null) {
            headerView.vouchersView.setText(responseObject.result.getVouchers() + "");
        } else {
            headerView.vouchersView.setText("0");
        }
    }

    /**
     * Parses back the text set by setVouchers; for example, the text "5" gives a relevanceId of 5.
     * Empty text leaves relevanceId unchanged.
     */
    @Override
    public void onCompleted() {
        super.onCompleted();
        String value = headerView.vouchersView.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            headerView.relevanceId = Integer.valueOf(value);
        }
    }
}
