/*
 * Receives custom push messages and posts their handling to the main looper, so the toast in
 * CustomMessageRunnable is shown from the main thread.
 */
package com.cytadex.android;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageHandler extends UmengMessageHandler {
    final UDuiApp app;

    PushMessageHandler(UDuiApp app) {
        super();
        this.app = app;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
        new Handler(this.app.getMainLooper()).post(new CustomMessageRunnable(this, msg, context));
    }
}
