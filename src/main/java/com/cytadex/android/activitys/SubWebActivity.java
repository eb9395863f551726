/*
 * Shows a web page in a WebView and turns links it follows into native screens, external apps or
 * loads inside the same view. getStartIntent builds the launch intent, and special query URLs can
 * go straight to native pages instead. Otherwise onCreate reads the address, configures the
 * WebView in setWebView, then syncCookie puts the saved session cookie in place and the page is
 * loaded. urlFilter matches a followed URL against an ordered list of fragments, and page scripts
 * reach the activity through JsBridge, which can log in and hold a shared signal value. onDestroy
 * releases the WebView and the cookie interval subscription.
 */
package com.cytadex.android.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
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
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.activitys.my.InviteFriend;
import com.cytadex.android.activitys.my.MyRedPackageActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.MyRewardsAct;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.UrlUtil;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class SubWebActivity extends UDuiActivity {

    // Case-insensitive match over the whole URL. It accepts http, https, ftp or file followed by
    // "://"; inline, data, about or javascript followed by ":"; or any text with a ":" before an
    // "@". Matching URLs stay in the WebView, and others are tried as intents.
    private static final Pattern ACCEPTED_URI_SCHEME = Pattern.compile("(?i)" + // switch on
            // case insensitive
            "((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(" + "?:.*:.*@))" + "(.*)");
    public static final String TAG = SubWebActivity.class.getSimpleName();

    // Intent extra keys shared by getStartIntent and initView; AUTO is also read by isAuth.
    private static final String TO_URL = "toUrl";
    private static final String FLAG = "flag";
    private static final String AUTO = "auto";

    @BindView(R.id.my_webview)
    WebView webView;
    @BindView(R.id.web_view_progress_bar)
    ProgressBar webViewProgressBar;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    // Taken from the TO_URL extra; it is also the reference host for isAppHost.
    private String toUrl;
    String titleName;
    // True when no title was passed in through FLAG.
    boolean isGetTitle;
    private Subscription subscription;

    private boolean isAuto;

    // Value a page stores through the bridge's onSignel and reads back through onSignelBack.
    private String signel;

    /** Whether the page shown is on the host of the address the app opened; the bridge signs in and keeps the signal only for such a page. */
    volatile boolean pageOnAppHost = true;

    // The query parameters decide the target. native=zt opens SpecialPageActivity with id and
    // partid, and native=pd opens ChannelActivity. Anything else, including an empty string, opens
    // this activity with only the URL, so FLAG and AUTO are absent and isAuth yields false.
    public static Intent getStartIntent(Context context, String params) {
        Intent newIntent;
        if (!TextUtils.isEmpty(params)) {
            Map<String, String> map = UrlUtil.getQueryParams(params);
            if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("zt")) { // 如果是特殊页面
                newIntent = new Intent(context, SpecialPageActivity.class);
                newIntent.putExtra("id", "" + map.get("id"));
                newIntent.putExtra("partId", "" + map.get("partid"));
                return newIntent;
            } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("pd")) { // 如果是频道页
                newIntent = new Intent(context, ChannelActivity.class);
                return newIntent;
            }
        }
        newIntent = new Intent(context, SubWebActivity.class);
        newIntent.putExtra(TO_URL, params);
        return newIntent;
    }

    // Routes like the one-argument version, plus title handling. A null title leaves toMain unset.
    // "start" sets toMain true and clears the title, so initView takes the title from the page.
    // Any other title sets toMain false and is shown. isAuto is stored under AUTO for isAuth.
    public static Intent getStartIntent(Context context, String toUrl, String title, boolean isAuto) {
        Intent newIntent;
        if (!TextUtils.isEmpty(toUrl)) {
            Map<String, String> map = UrlUtil.getQueryParams(toUrl);
            if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("zt")) { // 如果是特殊页面
                newIntent = new Intent(context, SpecialPageActivity.class);
                newIntent.putExtra("id", map.get("id"));
                newIntent.putExtra("partId", map.get("partid"));
                return newIntent;
            } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("pd")) { // 如果是频道页
                newIntent = new Intent(context, ChannelActivity.class);
                return newIntent;
            }
        }
        newIntent = new Intent(context, SubWebActivity.class);
        newIntent.putExtra(TO_URL, toUrl);
        if (title != null) {
            if (title.equals("start")) {
                newIntent.putExtra("toMain", true);
                title = null;
            } else {
                newIntent.putExtra("toMain", false);
            }
        }
        newIntent.putExtra(FLAG, title);
        newIntent.putExtra(AUTO, isAuto);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_web);

        initView();
        title_bar.setOnBackClickListener(new SubWebBackClickListener(this));

    }

    // Web setup, cookie and load only happen for a non-empty URL. setWebView must come before
    // syncCookie, because syncCookie may start loading and the page needs the clients and bridge
    // already installed.
    protected void initView() {
        toUrl = getIntent().getStringExtra(TO_URL);

        if (!TextUtils.isEmpty(toUrl)) {
            setWebView();
            syncCookie(toUrl);

            // URLs with a query go to DoStatistics. The checks below cover the discount and
            // general.html URLs without a query, while the pmd.html event fires with or without
            // one.
            if (toUrl.contains("?")) {
                DoStatistics(toUrl);
            }
            // 对于特定U点活动的统计
            if (toUrl.contains("discount") && !toUrl.contains("?")) {
                StatisticsTracker.getInstance(this).trackEvent("A002",
                                                               StatisticsTracker.getInstance(this).getEvnCode(),
                                                               AppPrefs.getLinkId(),
                                                               false);
            } else if (toUrl.contains("subject/general.html") && !toUrl.contains("?")) {
                StatisticsTracker.getInstance(this).trackEvent("A001",
                                                               StatisticsTracker.getInstance(this).getEvnCode(),
                                                               "",
                                                               false);
            } else if (toUrl.contains("activity/pmd.html")) {
                StatisticsTracker.getInstance(this).trackEvent("A010",
                                                               StatisticsTracker.getInstance(this).getEvnCode(),
                                                               "",
                                                               true);
            }
        }
        // An empty or missing FLAG means the title comes from the page. The literal "title" keeps
        // the title bar's current text but still turns off page titles.
        titleName = getIntent().getStringExtra(FLAG);
        if (titleName == null || "".equals(titleName)) {// 为空时从网页获取标题
            isGetTitle = true;
        } else {
            if (!titleName.equals("title")) {
                getTitleBar().setTitleName(titleName);
            }
            isGetTitle = false;
        }
    }

    /**
     * Statistics for the opened url
     * 
     * @param url
     */
    private void DoStatistics(String url) {
        // Matches on the path only, so query values cannot trigger an event; the general.html
        // event carries the id query value. A non-empty ch value is saved as the user source and
        // as the statistics prefix.
        Map<String, String> map = UrlUtil.getQueryParams(url);
        if (UrlUtil.getUrlPath(url).contains("discount")) {
            StatisticsTracker.getInstance(this).trackEvent("A002", StatisticsTracker.getInstance(this).getEvnCode(), AppPrefs.getLinkId(), false);
        } else if (UrlUtil.getUrlPath(url).contains("subject/general.html")) {
            StatisticsTracker.getInstance(this).trackEvent("A001", StatisticsTracker.getInstance(this).getEvnCode(), map.get("id"), false);
        }
        if (map.get("ch") != null && !map.get("ch").equals("")) {
            AppPrefs.setUserSource(map.get("ch"));
            StatisticsTracker.getInstance(this).setFmPrefix(map.get("ch"));
        }
    }

    private void setWebView() {
        // Appends ";udstoreapp/" plus the app's version name to the WebView's default user agent.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";udstoreapp/" + DeviceUtils.getVersionName(getApplicationContext()));
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过javascript打开新窗口
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true); // 开启应用缓存功能
        webView.getSettings().setDomStorageEnabled(true); // 开启DOM Storage
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollContainer(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Exposes JsBridge to page scripts as the global object "control".
        webView.addJavascriptInterface(new JsBridge(), "control");

        webView.setWebViewClient(new SubWebViewClient(this));
        webView.setWebChromeClient(new SubWebChromeClient(this));
        webView.setDownloadListener(new DownloadHandler(this));
    }

    // Bridge methods are called on a WebView background thread, not the UI thread. That is why
    // showSource hands its work to runOnUiThread and pageOnAppHost is volatile.
    final class JsBridge {
        final SubWebActivity subWebActivity = SubWebActivity.this;
        @JavascriptInterface
        public void showSource(String html) {
            LogUtils.debug("HTML-------------------", html);
            runOnUiThread(new SetTitleRunnable(this, html));
        }

        @JavascriptInterface
        public void onSubLogin(String phone, String pwd) {
            if (pageOnAppHost) {
                // The page passes the plain password, and it is MD5-hashed here before loginIn
                // sends it.
                loginIn(phone, DeviceUtils.md5(pwd));
            }
        }

        @JavascriptInterface
        public void onSignel(String signel) {
            if (pageOnAppHost) {
                SubWebActivity.this.signel = signel;
            }
        }

        @JavascriptInterface
        public String onSignelBack() {
            return pageOnAppHost ? SubWebActivity.this.signel : null;
        }
    }

    // Returns false only when a URL outside the accepted schemes could not be parsed or handed to
    // another app. Every other URL is consumed here by opening a native screen, finishing, or
    // loading it into the view. The first matching branch wins: a URL containing both "shangjia"
    // and "general.html?id=151" opens the shop list.
    final boolean urlFilter(WebView view, String url) {
        if (url == null) {
            return false;
        }

        // Every URL passed in with a non-empty ch value updates the stored user source and
        // statistics prefix before dispatch.
        Map<String, String> map = UrlUtil.getQueryParams(url);
        if (map.get("ch") != null && !map.get("ch").equals("")) {

            AppPrefs.setUserSource(map.get("ch"));
            StatisticsTracker.getInstance(this).setFmPrefix(map.get("ch"));

        }
        // goodsActive 页面的统计
        if (url.contains("subject/goodsActive")) {
            StatisticsTracker.getInstance(this).trackEvent("A009",
                                                           StatisticsTracker.getInstance(this).getEvnCode(),
                                                           null,
                                                           false);
        }
        LogUtils.debug("zhangsan......", url);
        // Logs out through the auth API and returns true without loading anything.
        if (url.endsWith("parterLogOut")) {
            logout();
        } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("zt")) { // 如果是特殊页面
            Intent newintent = new Intent(this, SpecialPageActivity.class);
            newintent.putExtra("id", map.get("id"));
            newintent.putExtra("partId", map.get("partid"));
            startActivity(newintent);
        } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("pd")) { // 如果是频道页
            Intent newintent = new Intent(this, ChannelActivity.class);
            startActivity(newintent);
        } else if (url.endsWith("parterResult")) { // 打开自己的所有奖励列表
            Intent intent = new Intent(this, MyRewardsAct.class);
            startActivity(intent);
        } else if (url.contains("zkjProductId")) {
            // Takes the text after the last "=" and splits it on ",". It drops the first character
            // of the first part and the last character of the second. "...zkjProductId=(12,34)"
            // gives activity 12 and env 34.
            String[] zkjIds = url.split("=");
            String[] ids;
            ids = zkjIds[zkjIds.length - 1].split(",");
            LogUtils.debug("lisi.......", zkjIds[zkjIds.length - 1]);
            goProductInfo(Integer.parseInt(ids[0].substring(1)), Integer.parseInt(ids[1].substring(0, ids[1].length() - 1)));
        } else if (url.contains("parterEnvIds") || url.contains("parterRecord") || url.contains("rotateWinIds") || url.contains("rrToBuyIds") || url.contains("zkjEnvIds")) {
            // Same two-id format as the branch above, for the other red-package link types.
            String[] zkjIds = url.split("=");
            String[] ids;
            ids = zkjIds[zkjIds.length - 1].split(",");
            LogUtils.debug("lisi.......", zkjIds[zkjIds.length - 1]);
            goProductInfo(Integer.parseInt(ids[0].substring(1)), Integer.parseInt(ids[1].substring(0, ids[1].length() - 1)));
        } else if (url.contains("subject/rd")) {
            // Both envid and actid must be non-empty, and they are passed as activity id first,
            // then env id.
            String envid = null;
            String actid = null;
            if (map.get("envid") != null && !map.get("envid").equals("")) {
                envid = map.get("envid");
            }
            if (map.get("actid") != null && !map.get("actid").equals("")) {
                actid = map.get("actid");
            }

            if (envid != null & actid != null) {
                goProductInfo(Integer.parseInt(actid), Integer.parseInt(envid));
            }
        } else if (url.contains("rotateWinCheck") || url.contains("rrToCheck")) {
            Intent intent = new Intent(this, MyRedPackageActivity.class);
            startActivity(intent);
        } else if (url.contains("toIndex")) {
            // Only closes this page; goIndex and linkAppIndex below also open MainActivity with
            // EXTRA_TO_INDEX 0.
            finish();
        } else if (url.contains("goIndex") || url.contains("linkAppIndex")) {
            Intent intent = new Intent(this, MainActivity.class).putExtra("EXTRA_TO_INDEX", 0);
            startActivity(intent);
            finish();
        } else if (url.endsWith("isTc")) {
            // 商品 id 在括号中
            Intent in = new Intent(this, ShopOrdinaryGoodActivity.class);
            // Takes the text between the first "(" and the following ")&", so "...(123)&isTc"
            // gives "123".
            in.putExtra("goodsId_h5", url.split("\\(")[1].split("\\)&")[0]);
            startActivity(in);
        } else if ((url.contains("Hot") && url.contains("(")) || url.contains("istc=1")) {
            Intent it = new Intent(this, ShopHotGoodActivity.class);
            String id;
            // istc=1 links take the text after the last "(" in the part before the first "&", so
            // "good(55&istc=1" gives "55". Hot links use the "(...)&" form instead.
            if (url.contains("istc=1")) {
                String[] ids = url.split("&")[0].split("\\(");
                id = ids[ids.length - 1];
            } else {
                id = url.split("\\(")[1].split("\\)&")[0];
            }
            it.putExtra("GOODS_ID_EXTRA_H5", id);
            startActivity(it);

        } else if (url.contains("isNormal") || url.contains("istc=0")) {
            Intent mintent = new Intent(this, MallGoodDetailActivity.class);
            LogUtils.debug("SubWebActivitysss", "----打印出数据---->" + url);
            String id = null;
            String actiId = null;
            // istc=0 links use the same before-the-first-"&" extraction and take the part after
            // "_" as the activity id.
            if (url.contains("istc=0")) {
                String[] ids = url.split("&")[0].split("\\(");
                id = ids[ids.length - 1];
                actiId = id.split("_")[1];
            } else {
                // isNormal links split the text inside "(...)&" on "_" into goods id and activity
                // id, so "(88_9)&isNormal" gives 88 and 9. Without "_", only the goods id is set.
                String[] ids = url.split("\\(")[1].split("\\)&");
                id = ids[0];
                LogUtils.debug("SubWebActivitysss", "----打印出数据0000---->" + id);
                if (id.contains("_")) {
                    String idString[] = id.split("_");
                    id = idString[0];
                    LogUtils.debug("SubWebActivitysss", "----打印出数据1111---->" + id);
                    actiId = idString[1];
                    LogUtils.debug("SubWebActivitysss", "----打印出数据2222---->" + actiId);
                } else {
                    id = ids[0];
                    LogUtils.debug("SubWebActivitysss", "----打印出数据3333---->" + id);
                }

            }

            mintent.putExtra("GOODS_ID_EXTRA", Long.parseLong(id));
            if (actiId != null) {
                mintent.putExtra("GOODS_ACTIVITY_ID_EXTRA", Long.parseLong(actiId));

            }

            startActivity(mintent);
        } else if (url.contains("tjyl")) {
            startActivity(new Intent(this, InviteFriend.class));
        } else if (url.contains("shaidan")) {
            Intent rvIntent = new Intent(this, MineOrdersActivity.class);
            rvIntent.putExtra("VOUCHERS_CENTER", "vouchersCenter");
            startActivity(rvIntent);
        } else if (url.contains("shangjia")) {
            Intent it = new Intent(this, ShopListActivity.class);
            startActivity(it);
            AppPrefs.setYouquanCenter(true);
        } else if (url.contains("app/subject/general.html?id=151")) {// 天天惊喜页面

            // These subject pages open in SubWebOneActivity with a fixed title instead of loading
            // here.
            Intent it = SubWebOneActivity.createIntentWithFlag(this, url, "天天惊喜", false);
            startActivity(it);

        } else if (url.contains("app/subject/general.html?id=230")) {// 今日值得买

            Intent it = SubWebOneActivity.createIntentWithFlag(this, url, "今日值得买", false);
            startActivity(it);

        } else if (url.contains("app/subject/general.html?id=156")) {// 20元专区
            Intent it = SubWebOneActivity.createIntentWithFlag(this, url, "20元专区", false);
            startActivity(it);
        } else if (url.contains("/subject/discount/rotate.html")) {// 折扣街
            Intent it = SubWebOneActivity.createIntentWithFlag(this, url, "折扣街", false);
            startActivity(it);
        } else if (!shouldOverrideUrlLoadingByAppInternal(url, false)) {
            return false;
        } else if (isAcceptedScheme(url)) {
            view.loadUrl(url);
        }
        return true;
    }

    // Returns true without acting for an accepted scheme. Otherwise it parses the URL as an
    // intent. A parse failure returns defaultValue. If no activity resolves, the market page is
    // tried with defaultValue as fallback. If one resolves it is started, falling back to
    // defaultValue on ActivityNotFoundException.
    private boolean shouldOverrideUrlLoadingByAppInternal(String url, boolean defaultValue) {
        boolean handled = true;

        if (!isAcceptedScheme(url)) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, 1 /* URI_INTENT_SCHEME */);
            } catch (URISyntaxException ex1) {
                Log.e(TAG, "URISyntaxException: " + ex1.getLocalizedMessage());
                return defaultValue;
            }
            // sanitize the Intent so the page cannot pick the target component
            intent.setComponent(null);
            // The selector is cleared as well; setSelector exists only from API 15 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                // 未安装对应 app 时用 market 打开
                handled = tryHandleByMarket(intent) || defaultValue;
            } else {
                // handleApkInApp 如果安装了其他app的情况下 可以通过 此种方法 打开app
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Log.e(TAG, "ActivityNotFoundException: " + ex.getLocalizedMessage());
                    handled = defaultValue;
                }
            }
        }
        return handled;
    }

    // Returns false when the intent names no package or no app handles the market link.
    private boolean tryHandleByMarket(Intent intent) {
        boolean handled = false;
        String packageName = intent.getPackage();
        if (packageName != null) {
            // May throw an ActivityNotFoundException.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(marketIntent);
                handled = true;
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "tryHandleByMarket ActivityNotFoundException: " + e.getLocalizedMessage());
            }
        }
        return handled;
    }

    private boolean isAcceptedScheme(String url) {
        String lowUrl = url.toLowerCase();
        Matcher matcher = ACCEPTED_URI_SCHEME.matcher(lowUrl);
        return matcher.matches();
    }

    // Compares the URL's host with toUrl's host, ignoring case; false whenever toUrl has no host.
    final boolean isAppHost(String url) {
        String host = Uri.parse(toUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public void syncCookie(String urlStr) {
        String[] sessionArray = AppPrefs.getSession();
        String cookie = "JSESSIONID=" + sessionArray[0];
        String domain = "Domain=" + sessionArray[1];
        String Path = "Path=" + sessionArray[2];
        // Before Lollipop, the calling thread is blocked for 500 ms after clearing and syncing.
        // The cookie parts then go to a subscriber ticking every second on the main thread. The
        // subscription is kept so onDestroy can stop it, and this branch does not call loadUrl
        // itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this.getApplicationContext()).startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String oldCookie = cookieManager.getCookie(urlStr);
            LogUtils.debug(TAG, "oldCookie: " + (oldCookie != null));
            cookieManager.removeAllCookie();
            SystemClock.sleep(500);
            CookieSyncManager.getInstance().sync();
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                                   .subscribeOn(rx.schedulers.Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(new CookieSyncSubscriber(SubWebActivity.this, urlStr, cookie, domain, Path));
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String oldCookie = cookieManager.getCookie(urlStr);
            LogUtils.debug(TAG, "----oldCookie---->" + (oldCookie != null));
            cookieManager.removeAllCookie();
            // A single string of the form "JSESSIONID=…;Domain=…;Path=…" is set for the URL and
            // flushed before the load, so the first request already carries it.
            CookieManager.getInstance().setCookie(urlStr, cookie + ";" + domain + ";" + Path);
            CookieManager.getInstance().flush();
            String newCookie = CookieManager.getInstance().getCookie(urlStr);
            LogUtils.debug(TAG, "----newCookie---->" + (newCookie != null));
            webView.loadUrl(urlStr);
        }
    }

    public void logout() {
        // The call runs on an io thread, and its result reaches LogoutSubscriber on the main
        // thread together with a new loading dialog.
        ApiClient.getInstance().getAuthApi().logout().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutSubscriber(this, new LoadingDialog(this)));
    }

    public void loginIn(String phone, String mpassword) {
        // Same threading as logout; the phone and the already hashed password go to the login API.
        ApiClient.getInstance().getAuthApi().login(phone, mpassword).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSubscriber(this, new LoadingDialog(this)));
    }

    public void goProductInfo(Integer activityId, Integer envId) {
        Intent intent = new Intent(this, RedPackageInfoAct.class);
        intent.putExtra("ACTIVITY_ID", activityId);
        Log.e("activityId", activityId.toString());
        intent.putExtra("ENV_ID", envId);
        Log.e("envId", envId.toString());
        startActivity(intent);
    }

    @Override
    protected boolean isAuth() {
        // False when the extra is absent, as it is for intents from the one-argument
        // getStartIntent.
        return getIntent().getBooleanExtra(AUTO, false);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed, then the cookie interval subscription ends; that
        // subscription is only created before Lollipop.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

}
