/*
 * Resolves a distribution channel string in three tiers. It checks a static in-memory cache, then
 * a SharedPreferences entry that is valid only for the current versionCode, then the APK zip,
 * scanned for an entry under META-INF/cztchannel. A channel read from the APK is saved to
 * preferences with the current versionCode, so an app update forces a fresh scan.
 */
package com.cytadex.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private static final String CHANNEL_KEY = "cztchannel";
    private static final String CHANNEL_VERSION_KEY = CHANNEL_KEY + "_version";
 /**
  * Static for the whole process: once it is non-empty, every later call returns it without
  * touching preferences or the APK.
  */
 private static String cachedChannel;

 public static String getChannel(Context context) {
            // Passing "" means getChannel returns "" when no tier finds a channel.
            return resolveChannel(context, "");
    }

       /**
        * When every tier comes back empty, the channel argument is returned unchanged.
        */
       public static String resolveChannel(Context context, String channel) { if (!TextUtils.isEmpty(cachedChannel)) {
            channel = cachedChannel;
        } else {
                // 尝试读取上次的channel （读取上次应用版本号的channel，如果应用有更新必须重新解析渠道号）
            cachedChannel = readChannelFromPrefs(context);
                // 如果 存在，赋值，返回
            if (!TextUtils.isEmpty(cachedChannel)) {
                channel = cachedChannel;
                } else {
                    // 尝试从apk中读取渠道信息
                cachedChannel = readChannelFromApk(context, CHANNEL_KEY);
                    // Only a non-empty APK result is saved, so a failed lookup repeats the zip
                    // scan on the next call.
                    if (!TextUtils.isEmpty(cachedChannel)) { // 写入最新channel
                    saveChannel(context, cachedChannel);
                    channel = cachedChannel;
                    }
                }
        }

        return channel;
    }

    /**
     * 读取apk文件中渠道相关的信息，文件名为 META-INF/ + 参数key
     *
     * @return 返回渠道号
     */
    private static String readChannelFromApk(Context context, String key) {
        String sourceDir = context.getApplicationInfo().sourceDir;
    String prefix = "META-INF/" + key;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String entryName = entry.getName();
                // The first entry in zip order whose name starts with the prefix wins.
                if (entryName.startsWith(prefix)) {
                ret = entryName;
                break;
                }
            }
        } catch (IOException e) {
            // On IOException, ret stays "", which leads to an empty result below.
            e.printStackTrace();
        } finally {
                if (zipfile != null) {
                try {
                zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Keeps everything after the first underscore: "META-INF/cztchannel_abc_1" splits to a
        // first piece "META-INF/cztchannel", giving "abc_1". A name with no underscore, or ret "",
        // yields "".
        final String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }

        return "";
    }

    /**
     * 从apk中获取的渠道信息
     * 将保存到sharedpreference中，以便下次不必再从apk中获取渠道信息
     */
    private static void saveChannel(Context context, String channel) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Editor editor = preferences.edit();
        editor.putString(CHANNEL_KEY, channel);
        // Storing the versionCode with the channel lets readChannelFromPrefs reject the value
        // after an app update.
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 尝试从Preference中读取渠道信息
     */
    private static String readChannelFromPrefs(Context context) {
        String ret = "";

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int appVersion = getVersionCode(context);
        // -1 marks an unknown version on either side, and both cases fall through to the APK scan.
        if (appVersion == -1) {
            return ret;
        }

    int preVersion = pref.getInt(CHANNEL_VERSION_KEY, -1);
        if (preVersion == -1) {
            return ret;
        }
        // A version mismatch returns "", forcing the channel to be read from the APK again.
        if (appVersion != preVersion) {
            return ret;
        }
        return pref.getString(CHANNEL_KEY, "");
    }

    private static int getVersionCode(Context context) {
        int code;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            code = -1;
        }
        return code;
    }

}
