/*
 * Finishes NextBankCardAct on click without calling onBackPressed.
 */
package com.cytadex.android.views.my;

import android.view.View;

class NextBankCardBackListener implements View.OnClickListener{
    final  NextBankCardAct activity;
    NextBankCardBackListener(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
