/*
 * Try-again link of the wrong-pay-password dialog: it only dismisses the dialog, so the user can
 * enter the passwords again on the same screen.
 */
package com.cytadex.android.views.my;

import android.view.View;

class TryAgainClickListener2 implements View.OnClickListener {

    final PayPasswordResponseSubscriber subscriber;

    TryAgainClickListener2(final PayPasswordResponseSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        subscriber.activity.dialog.dismiss();
    }

}
