/*
 * Shows a web page named by the launch intent in a WebView with a title bar, a progress bar and a
 * JavaScript bridge named control. onCreate reads the address, configures the WebView, writes the
 * stored session cookie and loads the page. It also records statistics events for some addresses
 * and picks the title source from the flag extra. The bridge lets the page start a sign-in and
 * store or read back a value, but only while pageOnAppHost is true; sign-in and sign-out replies
 * go to their subscribers. Back navigation walks WebView history before closing.
 */
package com.cytadex.android.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.UrlUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class SubWebOneActivity extends UDuiActivity {

    // Intent extra keys shared by the factory methods, initFromIntent and isAuth: flag picks the
    // title, auto is returned by isAuth, and toUrl names the page.
    private static final String EXTRA_FLAG = "flag";

    private static final String EXTRA_AUTO =  "auto";

    private static final String EXTRA_TO_URL =  "toUrl";

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.my_webview)
    WebView webView;


    @BindView(R.id.web_view_progress_bar)
    ProgressBar webViewProgressBar;
    // Value stored by the page through onSignel and returned by onSignelBack; it is written and
    // read on the bridge's thread.
    private String jsValue;

    /** Whether the page shown is on the host of the address the app opened; the bridge signs in and keeps the value only for such a page. */
    volatile boolean pageOnAppHost = true;

    // Leaves flag and auto unset, so the title comes from the page and isAuth returns false.
    public static Intent createIntent(Context context, String toUrl) {
        Intent intent = new Intent(context, SubWebOneActivity.class);
        intent.putExtra(EXTRA_TO_URL, toUrl);
        return intent;
    }

    // A flag of "title" leaves the title bar unset at start; isAuto becomes the value isAuth
    // returns.
    public static Intent createIntentWithFlag(Context context, String toUrl, String flag, boolean isAuto) {
        Intent intent = new Intent(context, SubWebOneActivity.class);
        intent.putExtra(EXTRA_TO_URL, toUrl);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_AUTO, isAuto);
        return intent;
    }

    /**
     * URL
     */
    private String url;

    public static final String TAG = SubWebOneActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initFromIntent, which uses webView and the title bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_web);
        initFromIntent();
        title_bar.setOnBackClickListener(new SubWebOneBackClickListener(this));
    }

    // Flag extra from the intent; both back listeners compare it with "红包".
    String titleName;
    boolean useWebTitle;

    /**
     * 初始化数据
     */
    protected void initFromIntent() {
        url = getIntent().getStringExtra(EXTRA_TO_URL);
        // A missing or empty address skips WebView setup, loading and tracking; the title is still
        // chosen below.
        if (!TextUtils.isEmpty(url)) {
            configWebView();
            syncCookiesAndLoad(url);
            // Any address with a query goes to handleUrlParams, which tests only the path. Plain
            // addresses are matched in full, "discount" first, sending A002 with the link id or
            // A001 with an empty id.
            if (url.contains("?")) {
                handleUrlParams(url);
            } else if (url.contains("discount")) {
                StatisticsTracker.getInstance(this).trackEvent("A002",
                        StatisticsTracker.getInstance(this).getEvnCode(), AppPrefs.getLinkId(), false);
            } else if (url.contains("subject/general.html")) {
                StatisticsTracker.getInstance(this).trackEvent(
                        "A001", StatisticsTracker.getInstance(this).getEvnCode(), "",
                        false);
            }
        }
        titleName = getIntent().getStringExtra(EXTRA_FLAG);
        // A missing or empty flag means the page title is used; "title" leaves the bar untouched
        // yet clears useWebTitle; any other text is shown directly as the title.
        if (titleName == null || "".equals(titleName)) {
            useWebTitle = true;
        } else {
            if (!titleName.equals("title")) {
                getTitleBar().setTitleName(titleName);
            }
            useWebTitle = false;
        }
    }

    /**
     * 配置WebView
     */
    private void configWebView() {
        // Appends ";udstoreapp/" and the app's version name to the WebView's default user agent.
        String appVerName = webView.getSettings().getUserAgentString() + ";udstoreapp/"
                + DeviceUtils.getVersionName(getApplicationContext());
        webView.getSettings().setUserAgentString(appVerName);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 不缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Exposed to page scripts as window.control, which is how the page reaches showSource,
        // onSubLogin, onSignel and onSignelBack.
        webView.addJavascriptInterface(new JsInterface(), "control");
        webView.setWebViewClient(new SubWebViewClient2(this));
        webView.setWebChromeClient(new SubWebChromeClient2(this));
    }

    final boolean isAppHost(String pageUrl) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * 同步Cookie并加载URL
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void syncCookiesAndLoad(final String url) {
        // AppPrefs.getSession supplies id, domain and path in that order, and each gets its cookie
        // attribute prefix.
        String[] session = AppPrefs.getSession();
        final String cookie = "JSESSIONID=" + session[0];
        final String domain = "Domain=" + session[1];
        final String path = "Path=" + session[2];
        // Before Lollipop, all cookies are cleared and synced with a 500 ms sleep on the calling
        // thread in between. The timer's subscription is kept so onDestroy can cancel it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this.getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String oldCookie = cookieManager.getCookie(url);
            LogUtils.debug(TAG, "oldCookie present: " + (oldCookie != null));
            // removeAllCookie clears every stored cookie, not only this address's, before the
            // session cookie is written.
            cookieManager.removeAllCookie();
            SystemClock.sleep(500);
            CookieSyncManager.getInstance().sync();
            // 旧版本在延迟一秒后再写入Cookie并加载页面
            timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CookieSyncSubscriber2(this, url, cookie, domain, path));
        } else {
            // From Lollipop on, the cookie is set and flushed in the same call, so the page loads
            // at once without a timer.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String oldCookie = cookieManager.getCookie(url);
            LogUtils.debug(TAG, "----oldCookie present---->" + (oldCookie != null));
            cookieManager.removeAllCookie();
            CookieManager.getInstance().setCookie(url, cookie + ";" + domain + ";" + path);
            CookieManager.getInstance().flush();
            String newCookie = CookieManager.getInstance().getCookie(url);
            LogUtils.debug(TAG, "----newCookie present---->" + (newCookie != null));
            webView.loadUrl(url);
        }
    }

    // Set only on the pre-Lollipop path; it stays null otherwise, which onDestroy allows.
    private Subscription timerSubscription;

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, and the timer is cancelled
        // afterwards. Both run on the main thread, where ticks are also delivered, so no tick runs
        // between them.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back always steps through history, even on the "红包" page that the title-bar
        // button closes directly.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Page scripts call these methods on a WebView background thread rather than the UI thread.
    // That is why showSource posts its work and pageOnAppHost is volatile.
    final class JsInterface {
        final SubWebOneActivity activity = SubWebOneActivity.this;

        @JavascriptInterface
        public void showSource(String html) {
            LogUtils.debug("HTML-------------------", html);
            // Posts the title update to the UI thread with the raw text, since views may only be
            // changed there.
            runOnUiThread(new SubWebTitleUpdater(this, html));
        }

        @JavascriptInterface
        public void onSubLogin(String phone, String pwd) {
            // Pages off the app host cannot start a sign-in. On the app host, the password goes
            // through DeviceUtils.md5 before requestWithParams sends it.
            if (pageOnAppHost) {
                requestWithParams(phone, DeviceUtils.md5(pwd));
            }
        }

        @JavascriptInterface
        public void onSignel(String value) {
            // Off the app host a write is ignored and a read returns null, so another site can
            // neither set nor read the stored value.
            if (pageOnAppHost) {
                jsValue = value;
            }
        }

        @JavascriptInterface
        public String onSignelBack() {
            return pageOnAppHost ? jsValue : null;
        }

    }

    // Sends the sign-out request from getAuthApi on an IO thread and delivers the reply to
    // LogoutSubscriber2 on the main thread, with a new LoadingDialog.
    public void loadUserData() {
        ApiClient.getInstance().getAuthApi().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSubscriber2(this, new LoadingDialog(this)));
    }

    // Sends the mobile and the already processed password to the login call; LoginSubscriber2
    // handles the reply on the main thread.
    public void requestWithParams(String mobile, String password) {
        ApiClient.getInstance().getAuthApi().login(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber2(this, new LoadingDialog(this)));
    }


    // Opens RedPackageInfoAct with the two ids under ACTIVITY_ID and ENV_ID, logging each.
    public void openRedPacket(Integer actId,Integer envId) {
        Intent intent = new Intent(this, RedPackageInfoAct.class);
        intent.putExtra("ACTIVITY_ID", actId);
        Log.e("activityId",actId.toString());
        intent.putExtra("ENV_ID", envId);
        Log.e("envId",envId.toString());
        startActivity(intent);
    }

    private boolean autoLogin;

    @Override
    protected boolean isAuth() {
        // Returns the auto extra, false when absent, and keeps a copy in autoLogin.
        autoLogin = getIntent().getBooleanExtra(EXTRA_AUTO, false);
        return autoLogin;
    }


    private void handleUrlParams(String url) {
        // For ".../subject/general.html?id=7&ch=x", event A001 is sent with id "7", and "x"
        // becomes both the user source and the statistics prefix; a discount path sends A002 with
        // the stored link id instead.
        Map<String, String> params = UrlUtil.getQueryParams(url);
        if (UrlUtil.getUrlPath(url).contains("discount")) {
            StatisticsTracker.getInstance(this).trackEvent(
                    "A002", StatisticsTracker.getInstance(this).getEvnCode(),
                    AppPrefs.getLinkId(), false);
        } else if (UrlUtil.getUrlPath(url).contains("subject/general.html")) {
            StatisticsTracker.getInstance(this).trackEvent(
                    "A001", StatisticsTracker.getInstance(this).getEvnCode(), params.get("id"),
                    false);
        }
        // An absent or empty ch leaves the stored source unchanged.
        if (params.get("ch") != null && !params.get("ch").equals("")) {
            AppPrefs.setUserSource(params.get("ch"));
            StatisticsTracker.getInstance(this).setFmPrefix(params.get("ch"));
        }
    }

}
