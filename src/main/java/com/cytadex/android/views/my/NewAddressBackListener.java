/*
 * Routes a click to NewAddressAct.onBackPressed, so the activity's back-key handling also applies
 * to this button.
 */
package com.cytadex.android.views.my;

import android.view.View;

class NewAddressBackListener implements View.OnClickListener{
    final NewAddressAct activity;
    NewAddressBackListener(NewAddressAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
