/*
 * Callback for finished logins. It reports either a third-party authorization (platform, mac and
 * JSON string) or a User that has logged in, and each method returns a boolean result.
 */
package com.cytadex.android.activitys.auth.callback;

import com.cytadex.android.db.pojo.User;

/**
 * 授权回调
 */
public interface AuthListener {
    boolean onAuthComplete(String plat, String mac, String json);

    boolean onUserLogin(User user);
}
