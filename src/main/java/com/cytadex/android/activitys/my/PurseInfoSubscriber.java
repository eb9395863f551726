/*
 * Shows the balance and voucher count on a LoginView from a purse response. It falls back to zeros
 * when the response is unsuccessful, has no result or the request fails.
 */
package com.cytadex.android.activitys.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber extends LogSubscriber {
    final LoginView loginView;

    PurseInfoSubscriber(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onNext(Object o) {
        showPurseInfo((ResponseObject<PurseInfo>) o);
    }

    public void showPurseInfo(ResponseObject<PurseInfo> responseObject) {

        if (responseObject.success && responseObject.result != null) {
            // intValue truncates, so any amount under 1 counts as zero and gets no ¥ sign: a
            // string form of "12.00" shows "¥12", while "0.50" shows "0.50".
            if (responseObject.result.getAmount().intValue() == 0) {
                loginView.myAccountText.setText(("" + responseObject.result.getAmount()).replace(".00", ""));
            } else {
                loginView.myAccountText.setText("¥" + ("" + responseObject.result.getAmount()).replace(".00", ""));
            }
            loginView.myVocherText.setText(responseObject.result.getVouchers() + "");
        } else {
            // Both zero fallbacks write the same text as onError below.
            loginView.myAccountText.setText(0 + "");
            loginView.myVocherText.setText(0 + "");
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loginView.myAccountText.setText(0 + "");
        loginView.myVocherText.setText(0 + "");
    }
}
