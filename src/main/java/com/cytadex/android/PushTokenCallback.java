/*
 * Push registration callback that only logs: the device token on success, or the error code and
 * message on failure. The token is not stored.
 */
package com.cytadex.android;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class PushTokenCallback implements IUmengRegisterCallback {
    final UDuiApp app;

    PushTokenCallback(UDuiApp app) {
        super();
        this.app = app;
    }

    public void onFailure(String code, String message) {
        Log.d("myToken", code + "    " + message);
    }

    public void onSuccess(String deviceToken) {
        Log.d("myToken", deviceToken);
    }
}
