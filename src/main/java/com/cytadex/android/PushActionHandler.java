/*
 * Handles taps on push notifications that carry a custom action. It copies the message extras into
 * a map and opens the url extra in SubWebActivity, titled with the literal "title". The activity
 * is started from the application context in a new task.
 */
package com.cytadex.android;

import android.content.Context;
import android.content.Intent;

import com.cytadex.android.activitys.SubWebActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class PushActionHandler extends UmengNotificationClickHandler {
    final UDuiApp app;

    PushActionHandler(UDuiApp app) {
        super();
        this.app = app;
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        HashMap<String, String> map = new HashMap();
        Iterator<Map.Entry<String, String>> iter = msg.extra.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            map.put(entry.getKey(), entry.getValue());
        }

        // A message without a url extra passes null as the address.
        Intent intent = SubWebActivity.getStartIntent(this.app.getApplicationContext(), map.get("url"), "title", false);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.app.startActivity(intent);
    }
}
