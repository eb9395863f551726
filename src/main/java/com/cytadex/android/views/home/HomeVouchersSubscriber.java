/*
 * Shows the user's voucher count on the header's vouchers text. When the request completes, it
 * copies that text back into relevanceId as an integer.
 */
package com.cytadex.android.views.home;

import android.text.TextUtils;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class HomeVouchersSubscriber extends LogSubscriber {
    final HomeHeaderView homeHeaderView;

    HomeVouchersSubscriber(HomeHeaderView homeHeaderView) {
        this.homeHeaderView = homeHeaderView;
    }

    @Override
    public void onNext(Object response) {
        showVouchers((ResponseObject) response);
    }

    public void showVouchers(ResponseObject<PurseInfo> responseObject) {
        // A missing response, result or voucher value shows 0 instead of leaving the old text, as
        // long as the view is bound.
        if (responseObject == null || responseObject.result == null || responseObject.result.vouchers == null) {
            if (this.homeHeaderView.vouchersView != null) {
                this.homeHeaderView.vouchersView.setText("0");
            }
        } else if (this.homeHeaderView.vouchersView != null) {
            this.homeHeaderView.vouchersView.setText("" + responseObject.result.getVouchers());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // The value is read back from the view, so relevanceId gets whatever text was last set
        // there (for example 0 when vouchers was null), and Integer.valueOf throws on non-numeric
        // text.
        String vouchersText = this.homeHeaderView.vouchersView.getText().toString();
        if (!TextUtils.isEmpty(vouchersText)) {
            this.homeHeaderView.relevanceId = Integer.valueOf(vouchersText);
        }
    }
}
