/*
 * Closes the lockout hint dialog shown by PayPasswordResponseSubscriber, reaching it through the
 * subscriber's activity.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ConfirmHintClickListener implements View.OnClickListener {

    final PayPasswordResponseSubscriber subscriber;

    ConfirmHintClickListener(final PayPasswordResponseSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; the user stays on the pay password screen.
        subscriber.activity.dialog.dismiss();
    }

}
