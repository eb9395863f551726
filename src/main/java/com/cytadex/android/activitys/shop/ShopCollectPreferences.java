/*
 * Stores and reads one boolean "collect" flag in the private SharedPreferences file "good". The
 * flag is not keyed by shop, so all callers share a single value.
 */
package com.cytadex.android.activitys.shop;

import android.content.Context;
import android.content.SharedPreferences;

public class ShopCollectPreferences {

    /**
     * 保存收藏
     */
    public static void setCollected(Context context, boolean isCollected) {
        SharedPreferences sp = context.getSharedPreferences("good", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("collect", isCollected);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * 读取收藏状态
     */
    public static boolean isCollected(Context context) {
        SharedPreferences sp = context.getSharedPreferences("good", Context.MODE_PRIVATE);
        // Returns false when the key has never been written.
        boolean isCollected = sp.getBoolean("collect", false);
        if (isCollected == true) {
            return true;
        }
        return false;
    }
}
