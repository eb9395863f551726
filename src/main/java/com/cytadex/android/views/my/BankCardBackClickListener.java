/*
 * Finishes the bank card activity when the bound view is clicked, so the user returns to the
 * previous screen in the back stack.
 */
package com.cytadex.android.views.my;

import android.view.View;

class BankCardBackClickListener implements View.OnClickListener {
    final MyBankCardAct activity;

    BankCardBackClickListener(MyBankCardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
