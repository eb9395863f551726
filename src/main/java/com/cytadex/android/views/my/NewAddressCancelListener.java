/*
 * Closes the activity's hint dialog and nothing more, leaving the user on the new address form.
 */
package com.cytadex.android.views.my;

import android.view.View;

class NewAddressCancelListener implements View.OnClickListener{
    final NewAddressAct activity;
    NewAddressCancelListener(NewAddressAct activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.hintDialog.dismiss();
    }
}
