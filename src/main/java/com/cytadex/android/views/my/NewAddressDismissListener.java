/*
 * Closes the hint dialog and then finishes NewAddressAct, so this choice leaves the new address
 * form.
 */
package com.cytadex.android.views.my;

import android.view.View;

class NewAddressDismissListener implements View.OnClickListener{
    final  NewAddressAct activity;
    NewAddressDismissListener(NewAddressAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.hintDialog.dismiss();
        activity.finish();
    }
}
