/*
 * Fills the bank card screen from a card lookup reply and switches between the no-card panel and
 * the card panel. On success it first copies holder, number, bank id and bank name into the
 * activity's fields, then decides which panel to show. Those fields are therefore updated even
 * when the no-card panel ends up visible.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.util.LogUtils;

class BankCardInfoSubscriber extends LogSubscriber {
    final MyBankCardAct activity;

    BankCardInfoSubscriber(MyBankCardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ro) {
        handleBankCardInfo((ResponseObject<BankCardInfo>) ro);
    }

    public void handleBankCardInfo(final ResponseObject<BankCardInfo> response) {
        // Failure shows the no-card panel plus the server message; a null result shows the same
        // panel without a toast.
        if (!response.success) {
            activity.llNoBankCard.setVisibility(View.VISIBLE);
            activity.rlBankCardZone.setVisibility(View.GONE);
            ToastUtils.showShort(activity, response.errorMsg);
        } else if (response.result == null) {
            activity.llNoBankCard.setVisibility(View.VISIBLE);
            activity.rlBankCardZone.setVisibility(View.GONE);
        } else {
            activity.cardHolder = response.result.accountName;
            activity.cardNumber = response.result.accountNo;
            // Appending "" turns bankId into a string whatever its type; a missing id (0) becomes empty.
            activity.cardType = response.result.bankId == 0 ? "" : response.result.bankId + "";
            activity.bankName = response.result.bankName;
            // A card whose bank id is 0 ends up with an empty cardType here, so it is shown
            // exactly like having no card.
            if ("".equals(activity.cardType)) {
                activity.llNoBankCard.setVisibility(View.VISIBLE);
                activity.rlBankCardZone.setVisibility(View.GONE);
            } else {
                LogUtils.debug("bankNameID", activity.cardType + "");
                activity.textCardholder.setText(activity.cardHolder);
                //只显示卡号后四位
                activity.textCardNumber.setText(activity.cardNumber.substring(activity.cardNumber.length() - 4));
                activity.textBank.setText(response.result.bankName);

                activity.llNoBankCard.setVisibility(View.GONE);
                // The two panels are always set to opposite visibility, so exactly one of them
                // shows after each reply.
                activity.rlBankCardZone.setVisibility(View.VISIBLE);
            }
        }
    }
}
