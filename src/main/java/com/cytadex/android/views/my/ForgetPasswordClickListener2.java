/*
 * From the wrong-password warning dialog, opens the forgot-payment-password screen and closes the
 * dialog.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener2 implements View.OnClickListener {

    final PayPasswordResponseSubscriber subscriber;

    ForgetPasswordClickListener2(final PayPasswordResponseSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(subscriber.activity, ForgetPayPasswordAct.class);
        subscriber.activity.startActivity(intent);
        subscriber.activity.animRightToLeft();
        // The pay password screen is not finished, so it stays underneath the new screen.
        subscriber.activity.dialog.dismiss();
    }

}
