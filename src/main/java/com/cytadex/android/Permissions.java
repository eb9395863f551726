/*
 * Holds the custom permission string for receiving push messages as a compile-time constant.
 */
package com.cytadex.android;

public final class Permissions {
    public static final class PushPermission {

        public static final String permission = "com.cytadex.android.permission.JPUSH_MESSAGE";
    }
}
