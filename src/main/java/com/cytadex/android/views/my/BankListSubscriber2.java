/*
 * Fills the bank type spinner on the bank card update screen from the bank list response. It
 * preselects the bank whose name matches the activity's bankName, then attaches the listener that
 * writes the chosen bank's id back to the activity.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.adapter.spinner.BankSpinnerAdapter;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.BankListInfo;
import com.cytadex.util.LogUtils;

class BankListSubscriber2 extends LogSubscriber {

    final UpdateBankCardAct activity;

    BankListSubscriber2(final UpdateBankCardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleBankList((ResponseArray) o);
    }

    public void handleBankList(ResponseArray<BankListInfo> response) {
        // A failure shows a toast and leaves the current adapter in place.
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
            return;
        }
        // Each successful response builds a new adapter and replaces any earlier one on both the
        // activity and the spinner.
        activity.cardTypeAdapter = new BankSpinnerAdapter(activity);
        activity.spinnerCardType.setAdapter(activity.cardTypeAdapter);
        activity.cardTypeAdapter.setItems(response.result);
        for (int i = 0; i < response.result.size(); i++) {
            LogUtils.debug("UpdateBankCard", "response.result.get(" + i + ")->"
                    + response.result.get(i));
            LogUtils.debug("UpdateBankCard", "bankName->" + activity.bankName);
            // The loop stops at the first matching name; with no match, the spinner keeps its
            // default position.
            if (response.result.get(i).name.equals(activity.bankName)) {
                activity.spinnerCardType.setSelection(i);
                break;
            }
        }
        // The listener reads the adapter through the activity, so it always uses the adapter
        // installed just above.
        activity.spinnerCardType.setOnItemSelectedListener(new BankSpinnerSelectionListener(this));

    }
}
