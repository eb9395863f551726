/*
 * Static helpers that read device, package, network, display and APK facts through Android system
 * services and plain Java APIs. Each method takes what it needs from the passed Context and keeps
 * no state between calls. Several turn a failure into a fallback value instead of throwing: -1, an
 * empty string, null or an empty PackageInfo, depending on the method.
 */
package com.cytadex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取设备信息.
 */
public final class DeviceUtils {

    /**
     * Get device IMEI number. This method is not recommended as IMEI number is only available for devices with telephony
     * service and permission of {@code android.permission.READ_PHONE_STATE}.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Get application version code in number
     * 
     * @param context
     * @return the version code, or -1 if the package is not found
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    /**
     * Get version name of application
     * 
     * @param context
     * @return the version name, or an empty string if the package is not found
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }


    /**
     * Check device Internet connectivity
     * 
     * @param context
     * @return true if Internet is available, false otherwise
     */
    public static boolean isNetworkAvailable(final Context context) {

        // A missing ConnectivityManager is logged and counted as no network.
        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            Log.w("Android", "无法获得ConnectivityManager");
            return false;
        } else {
            final NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Returns true at the first network of any type that reports available; being
                // available is not the same as being connected.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isAvailable()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads only the Wi-Fi network info, so mobile data does not count here.
     */
    public static boolean isWifiAvailable(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isAvailable();
    }

    /**
     * 获得进程名称
     */
    public static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Matches this process's pid against the running processes; no match, or any
            // exception, gives null.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 获得设备屏幕宽高
     * 
     * @param ctx
     * @return 获取当前设备屏幕宽高值,数组一个元素为宽度,第二个元素为高度.
     */
    public static int[] getScreenSize(Context ctx) {
        int widthPixels;
        int heigthPixels;
        WindowManager vm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = vm.getDefaultDisplay();

        // Devices at Honeycomb MR2 or later fill a Point through getSize; older ones use the
        // separate width and height getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            widthPixels = size.x;
            heigthPixels = size.y;
        } else {
            widthPixels = display.getWidth();
            heigthPixels = display.getHeight();
        }
        // Order is width then height, in pixels, as reported by the default display.
        return new int[] {widthPixels, heigthPixels};
    }

    /**
     * 获得状态栏的高度
     * 
     * @param context
     * @return 状态栏高度, 无法获取时为0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system dimen is not found, which this check maps to a
        // height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static String md5(String string) {
        // Stays empty if MD5 or UTF-8 is unavailable, since both exceptions are swallowed.
        String md5str = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes("UTF-8"));
            byte[] dataBytes = messageDigest.digest();
            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < dataBytes.length; i++) {
                // Pads a single hex digit with a leading 0 so each byte takes two characters: byte
                // value 10 gives a, padded to 0a and later 0A, and the 16-byte digest becomes 32
                // characters.
                if (Integer.toHexString(0xFF & dataBytes[i]).length() == 1) {
                    buff.append("0").append(Integer.toHexString(0xFF & dataBytes[i]));
                } else {
                    buff.append(Integer.toHexString(0xFF & dataBytes[i]));
                }
            }
            md5str = buff.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {

        } catch (UnsupportedEncodingException e) {

        }
        return md5str;
    }

    /**
     * Reads the channel from an APK entry named "channel_..."; returns the part after the first underscore.
     */
    public static String getChannel(Context context){
        String channel = "";
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        ZipFile zipfile = null;
        try {
            // Opens the installed APK itself, located through ApplicationInfo.sourceDir, as a zip
            // archive.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first entry whose full name starts with channel is used; later matches
                // are ignored.
                if (entryName.startsWith("channel")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closes the archive on every path, including when reading the entries failed.
            if(zipfile!=null){
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String[] split = channel.split("_");
        // Returns everything after the first underscore: channel_a_b gives a_b. A name with no
        // underscore, or no matching entry, gives the empty string.
        return split!=null&&split.length>=2?channel.substring(split[0].length()+1):"";
    }

    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Android", e.getLocalizedMessage());

            // Returns an empty PackageInfo rather than null, so fields read from it hold defaults.
            pi = new PackageInfo();
        }
        return pi;
    }

//根据系统的架构号判断
    public static boolean isX86Arch(){
        // Lower-cases os.arch so the comparison ignores case; only i686, x86 and x86_64 count as
        // x86.
        final String arch = System.getProperty("os.arch").toLowerCase();
        if (arch.equals("i686") || arch.equals("x86") || arch.equals("x86_64")) {
            return true;
        }
        return false;
    }
}
