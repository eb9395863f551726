/*
 * Posted to the main thread by PushMessageHandler, it reports a click on the custom push message
 * to the push service and then shows the message's custom text in a long toast.
 */
package com.cytadex.android;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class CustomMessageRunnable implements Runnable {
    final PushMessageHandler handler;
    final UMessage message;
    final Context context;

    CustomMessageRunnable(PushMessageHandler handler, UMessage message, Context context) {
        super();
        this.handler = handler;
        this.message = message;
        this.context = context;
    }

    public void run() {
        UTrack.getInstance(this.handler.app.getApplicationContext()).trackMsgClick(this.message);
        Toast.makeText(this.context, this.message.custom, Toast.LENGTH_LONG).show();
    }
}
