// Stand-in for Umeng push's UmengNotificationClickHandler: the app overrides it to take a tapped notification's custom action.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
