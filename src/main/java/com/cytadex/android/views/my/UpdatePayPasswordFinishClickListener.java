/*
 * Closes the pay password screen on click, without submitting the typed passwords.
 */
package com.cytadex.android.views.my;

import android.view.View;

class UpdatePayPasswordFinishClickListener implements View.OnClickListener {

    final UpdatePayPasswordAct activity;

    UpdatePayPasswordFinishClickListener(final UpdatePayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
