/*
 * Static helpers used across the app: toasts, screen metrics, version and device queries, network
 * state, soft-keyboard control, share and call intents, Glide image loading, text colouring and
 * masking, and file names taken from download URLs. Most methods are stateless and work on a
 * Context or Activity passed in by the caller. The only shared mutable state is cachedVersionCode,
 * which getVersionCode fills on its first successful lookup. fetchPartActivity sends a request on
 * an IO thread and hands the result to PartActivitySubscriber on the main thread. That subscriber
 * calls back into showPromoDialog or showPopupDialog, whose buttons are wired to the listener
 * classes in the same package.
 */
package com.cytadex.android.common;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.utils.ImageUrlUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUtils {

    /**
     * Preference key read by isFirstOpen; when the key is missing, the app counts as opened for
     * the first time.
     */
    private static final String FIRST_OPEN_KEY = "first_open_default_wutai";

    public static void showToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The id is resolved through the context's resources before the toast is built, so it must be
     * a valid string resource id.
     */
    public static void showToastResId(final Context context, final int messageId) {
        Toast.makeText(context, context.getResources().getString(messageId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Process-wide cache for getVersionCode, where -1 means not read yet; because it is public and
     * mutable, any other write changes what every later call returns.
     */
    public static int cachedVersionCode = -1;


    /**
     * Parity of getVersionCode, for example 12 gives true and 13 gives false; when the package
     * lookup fails, the fallback value 1 makes this false.
     */
    public static boolean isVersionCodeEven(Context context) {
        int code = getVersionCode(context);
        return code % 2 == 0;
    }

    /**
     * Builds a fresh DisplayMetrics from the default display on each call, so the value follows
     * the current rotation; the result is in physical pixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Scale factor from dp to pixels, for example 2.0 on a 320 dpi screen.
     */
    public static float getScreenDensity(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.density;
    }

    /**
     * Takes characters 3 and 4 of the subscriber id and returns them only when they are 03, 02 or
     * 01. Any other pair, or a null or empty id, gives an empty string. For example, an id
     * starting 99901 gives 01, and one starting 99907 gives an empty string.
     */
    public static String getCarrierCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = manager.getSubscriberId();
        if (!TextUtils.isEmpty(imsi)) {
            String type = imsi.substring(3, 5);
            if (!TextUtils.isEmpty(type) && (type.equals("03") || type.equals("02") || type.equals("01"))) {

                return type;

            }
        }
        return "";
    }

    /**
     * Top edge of the decor view's visible frame; before the window has been laid out, this frame
     * can still be empty and the result 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Offers one file as an image stream through a chooser; if no activity can handle the intent,
     * the ActivityNotFoundException is swallowed and nothing is shown.
     */
    public static void shareFile(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_TEXT, "分享");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.setType("image/*");
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The first call reads the version code from the package manager and stores it in
     * cachedVersionCode, and later calls return the stored value. If the app's own package is not
     * found, it returns 1 without caching, so the next call tries the lookup again. The log line
     * records the lookup time in milliseconds.
     */
    public static int getVersionCode(Context context) {
        if (cachedVersionCode == -1) {
            try {
                long start = System.currentTimeMillis();
                cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                Log.d("ApplicationsUtils", "versionCode  time] ：" + (System.currentTimeMillis() - start));
                return cachedVersionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return 1;
            }
        } else {
            return cachedVersionCode;
        }
    }

    /**
     * Returned as the telephony service gives it, with no null handling; reading it needs the
     * phone-state permission.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid = tm.getDeviceId();
        return deviceid;
    }

    /**
     * Integer division drops the milliseconds, for example 1999 ms gives 1.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }


    /**
     * Not cached, unlike getVersionCode, and a failed lookup gives an empty string instead of a
     * number.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True only when an active network exists, is connected and is of Wi-Fi type; no active
     * network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Same test as isWifiConnected but for the mobile type.
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Any connected active network counts, whatever its type.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's token, so the keyboard is hidden for the whole window, whichever
        // view holds focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 切换软键盘
     *
     * @param activity
     */
    public static void toggleKeyboard(Activity activity) {
        // Gives the activity to a new InputToggleThread and starts it, so the toggle does not run
        // on the caller's stack.
        InputToggleThread thread = new InputToggleThread(activity);
        thread.start();
    }

    /**
     * 隐藏软键盘
     *
     * @param view 所在的View
     */
    public static void hideKeyboardForView(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method manager reports itself active; the application window
        // token covers the whole window the view belongs to.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Reads a String from the manifest's application meta-data. A missing bundle or key gives an
     * empty string, and a key holding a non-string value gives null. NameNotFoundException is
     * passed on to the caller.
     */
    public static String getMetaDataString(final Context context, final String key) throws Exception {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo == null || appInfo.metaData == null || !appInfo.metaData.containsKey(key)) {
            return "";
        }
        return appInfo.metaData.getString(key);

    }


    /**
     * 检测当的网络（WLAN、3G/2G）状态
     *
     * @param context 上下文
     * @return true 表示网络可用
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        // Unlike isNetworkConnected, this checks every network the connectivity manager reports
        // and stops at the first one in state CONNECTED. A null context returns false and shows no
        // toast.
        boolean isNetworkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                }
            }

            if (!isNetworkAvailable && showToast) {
                showToast(context, "无网络连接");
            }
        }

        return isNetworkAvailable;
    }

    /**
     * Walks the installed packages and returns true at the first one whose name matches the fixed
     * package name; a null context or an empty list gives false.
     */
    public static boolean isAppInstalled(Context context) {
        boolean flag = false;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> infos = pm.getInstalledPackages(0);
            int size = infos.size();
            if (infos == null || size <= 0) {
                return false;
            }

            for (int i = 0; i < size; i++) {
                PackageInfo info = infos.get(i);
                if (info.applicationInfo != null) {
                    if ("com.wutai".equals(info.applicationInfo.packageName)) {
                        return true;
                    }
                }
            }
        }
        return flag;
    }


    /**
     * Compares pkgName against every installed package name, ignoring case; a null pkgName matches
     * nothing, because equalsIgnoreCase(null) is false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        final int size = packageInfos.size();
        for (int i = 0; i < size; i++) {
            final PackageInfo current = packageInfos.get(i);
            if (current.packageName.equalsIgnoreCase(pkgName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system uninstall screen for the same fixed package that isAppInstalled looks for.
     */
    public static void uninstallApp(Activity activity) {
        final Uri uri = Uri.parse("package:com.wutai");
        activity.startActivity(new Intent(Intent.ACTION_DELETE, uri));
    }


    /**
     * 判断是否是第一次打开应用
     *
     * @param mContext Context
     * @param settings SharedPreferences
     * @return boolean
     */
    public static boolean isFirstOpen(Context mContext, SharedPreferences settings) {
        // A null settings object falls back to mContext's default shared preferences; the result
        // stays true until something stores false under FIRST_OPEN_KEY.
        if (settings == null) {
            settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        if (settings != null) {
            return settings.getBoolean(FIRST_OPEN_KEY, true);
        }
        return true;
    }

    /**
     * Tries the Content-Disposition header first, then falls back to the last segment of the URL
     * path. getHeaderField performs the network request, so the call blocks. On the main thread
     * the platform throws, the catch prints the error, and the URL fallback is used. An HTTP
     * connection is disconnected in finally on every path.
     */
    public static String getFileNameFromUrl(String urlStr) {
        // 从下载地址中获取文件名
        URLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = url.openConnection();
            String disposition = connection.getHeaderField("Content-Disposition");
            if (disposition != null) {
                // The header is lower-cased before the search, so a name taken from it is returned
                // in lower case.
                disposition = disposition.toLowerCase();
                int index = disposition.indexOf("filename");
                if (index != -1) {
                    // Skips "filename" and the one character after it, normally "=". For example,
                    // attachment; filename="Report.pdf" becomes "report.pdf" once the quotes are
                    // removed.
                    disposition = disposition.substring(index + "filename".length() + 1, disposition.length());
                    disposition = disposition.replace("'", "").replace("\"", "").replace("%20", " ");
                    disposition = AppUtils.urlDecode(disposition);
                    return disposition;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }

        String urlImageName = urlStr.substring(urlStr.lastIndexOf("/") + 1);
        int end = urlImageName.indexOf("?");
        if (end > 0) {
            urlImageName = urlImageName.substring(0, end);
        }
        urlImageName = urlImageName.replace("%20", " ").replace("'", "").replace("\"", "");
        return AppUtils.urlDecode(urlImageName);
    }

    /**
     * 转码
     *
     * @param content 需要转码的内容
     * @return
     */
    public static String urlDecode(String content) {
        // Null becomes an empty string, and "+" decodes to a space. If decoding fails, for example
        // on a lone "%", the string is returned unchanged because the exception is swallowed.
        if (content == null) {
            content = "";
        } else {
            try {
                content = java.net.URLDecoder.decode(content, "utf-8");
            } catch (Exception e) {
            }
        }
        return content;
    }

    /**
     * Maps the active connected network to a label. Wi-Fi gives "WiFi". On mobile, CDMA, GPRS and
     * EDGE give "2G", and every other subtype, LTE included, gives "3G". Other types, or no
     * connection, give an empty string.
     */
    public static String getNetworkTypeName(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        String networkState = "";
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            switch (activeNetInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA
                            || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                            || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                        networkState = "2G";
                    } else {
                        networkState = "3G";
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    networkState = "WiFi";
                    break;
            }
        }
        return networkState;
    }

    /**
     * Numeric form of the network type: 0 for no connection or another type, 1 for Wi-Fi, 2 for
     * CDMA, GPRS or EDGE, 4 for LTE and 3 for other mobile subtypes. Unlike getNetworkTypeName,
     * LTE gets its own value here.
     */
    public static int getNetworkTypeCode(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        int networkCode = 0;
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            switch (activeNetInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA
                            || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                            || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                        networkCode = 2;
                    } else if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                        networkCode = 4;
                    } else {
                        networkCode = 3;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    networkCode = 1;
                    break;
            }
        }
        return networkCode;
    }


    /**
     * Sends the same text as both body and subject through a chooser; as in shareFile, a missing
     * handler is ignored.
     */
    public static void shareText(Activity activity, String text) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * A non-empty URL is first given its size by ImageUrlUtils.getSizedUrl. A null or empty URL loads
     * the bitmapId resource itself into target.
     */
    public static void loadImage(Context context, String url, ImageView target, int bitmapId, int width, int height) {
        // bitmapId serves as both placeholder and error image, so a slow or failed URL load leaves
        // the fallback drawable on screen.
        if (!TextUtils.isEmpty(url)) {
            String picUrl = ImageUrlUtils.getSizedUrl(url, width, height);
            Glide.with(context).load(picUrl).dontAnimate()
                    .placeholder(bitmapId).error(bitmapId)
                    .into(target);
        } else {
            Glide.with(context).load(Integer.valueOf(bitmapId)).dontAnimate().into(target);
        }
    }

    /**
     * 拨打电话
     *
     * @param phone   电话
     * @param context 上下文
     */
    public static void callPhone(String phone, Context context) {
        // Places the call directly only when CALL_PHONE and READ_PHONE_STATE are both granted;
        // otherwise nothing happens and no permission is requested.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager
                .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
    }

    public static void focusInput(Activity activity, EditText editText) {
        // The field is made focusable in touch mode before requestFocus, because requestFocus
        // fails on a view that cannot take focus. The soft-input mode then applies to the whole
        // window.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * String特定的关键词改颜色
     *
     * @param color 颜色
     * @param s     String
     * @param regex 关键词
     * @return SpannableString
     */
    public static SpannableString colorizeMatches(int color, String s, String regex) {
        // Compiles regex on every call and gives each non-overlapping match its own
        // ForegroundColorSpan. EXCLUSIVE_EXCLUSIVE keeps text later inserted at a span's edges
        // uncoloured. For example, s "a1b22" with the pattern \d+ colours "1" and "22". An invalid
        // pattern throws PatternSyntaxException.
        SpannableString ss = new SpannableString(s);
        Pattern pattern = Pattern.compile(regex);
        Matcher marcher = pattern.matcher(ss);
        //如果找到子串..
        while (marcher.find()) {
            int start = marcher.start();
            int end = marcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * String特定的N个关键词改颜色
     *
     * @param color  颜色
     * @param s      String
     * @param regexs 关键词
     * @return SpannableString
     */
    public static SpannableString colorizeAllMatches(int color, String s, String[] regexs) {
        SpannableString ss = new SpannableString(s);
        // Each pattern runs over the same SpannableString in turn. Spans do not change the text,
        // so later patterns still match the original characters, and overlapping matches simply
        // stack spans of the same colour.
        for (int i = 0; i < regexs.length; i++) {
            Pattern pattern = Pattern.compile(regexs[i]);
            Matcher marcher = pattern.matcher(ss);
            //如果找到子串..
            while (marcher.find()) {
                int start = marcher.start();
                int end = marcher.end();
                ss.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        return ss;
    }

    /**
     * 获取特定活动的信息
     */
    public static void fetchPartActivity(final Context context, String code) {
        // A null code skips the request. The request runs on the IO scheduler, and its result
        // reaches PartActivitySubscriber on the main thread, which uses context to show a toast or
        // a dialog.
        if (code != null) {
            ApiClient.getInstance().getOrderService().getOrderPartActivity(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PartActivitySubscriber(context));
        }
    }

    /*活动弹窗*/
    static void showPromoDialog(Context context, String imgUrl, String linkId) {
        // show() must come before setContentView: AlertDialog installs its own layout when it is
        // first created, and that would replace a content view set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable with no colour is transparent, so only the layout's own images are
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setContentView(R.layout.udui_recharge_dialog);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_close);
        ImageView btnPopup = (ImageView) dialog.findViewById(R.id.btn_popup);

        // The promo image is loaded straight into the clickable btnPopup view.
        Glide.with(context)
                .load(Uri.parse(imgUrl))
                .dontAnimate()
                .into(btnPopup);

        btnClose.setOnClickListener(new DismissDialogListener(dialog));

        // When linkId is null, SubWebClickListener only dismisses the dialog.
        btnPopup.setOnClickListener(new SubWebClickListener(dialog, linkId, context));
    }

    public static void showPopupDialog(Context context) {
        // Uses the same show-then-set-content order as showPromoDialog, but touching outside can
        // cancel this dialog, and its image opens a fixed topic page through
        // SpecialSubjectClickListener.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setContentView(R.layout.popup_dialog);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_colse);
        ImageView btnPopup = (ImageView) dialog.findViewById(R.id.btn_popup);

        btnClose.setOnClickListener(new CloseDialogListener(dialog));

        btnPopup.setOnClickListener(new SpecialSubjectClickListener(dialog, context));

    }

    /**
     * 保留前两位字符，其余字符替换为*
     */
    public static StringBuilder maskPhone(String number) {
        // Keeps the first two characters and replaces every later one with "*", so the length
        // stays the same: "12345" gives "12***". Null or empty input gives an empty builder.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(number)) {
            for (int i = 0; i < number.length(); i++) {
                char c = number.charAt(i);
                if (i < 2) {
                    sb.append(c);
                } else {
                    sb.append('*');
                }
            }
        }

        return sb;
    }

    /**
     * 检测app是否在后台
     *
     * @param context
     * @return
     */
    private boolean isAppInBackground(final Context context) {
        // Starts by assuming the app is in the background and clears that flag when a foreground
        // process lists this package. From API 21 on it scans the running app processes. On older
        // versions it checks the package of the top activity in the most recent task.
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String packageName : process.pkgList) {
                        if (packageName.equals(context.getPackageName())) {
                            isBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> task = activityManager.getRunningTasks(1);
            ComponentName componentInfo = task.get(0).topActivity;
            String name = componentInfo.getPackageName();
            if (name.equals(context.getPackageName())) {
                isBackground = false;
            }
        }
        return isBackground;
    }

}
