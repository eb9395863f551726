/*
 * Closes the MyCouponActivity it was built with when its view is clicked; the activity attaches it
 * to the title bar's back control.
 */
package com.cytadex.android.activitys.my.mypurse;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyCouponActivity activity;

    BackClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. finish();
    }
}
