/*
 * Mall home page shown in a WebView under a TitleBar, with pull-to-refresh. Construction inflates
 * homepage_mall_web, binds the views, attaches title, refresh, scroll, chrome and page clients
 * that each hold this view, and configures the WebView. loadHomePage picks a local appIndex.html,
 * and loadUrlWithCookies writes the saved session as a JSESSIONID cookie before the page loads.
 * setSearchInfo sets the search hint from an LFloor and moves the refresh layout below the status
 * bar when the floor's isShow value is 0.
 */
package com.cytadex.android.views.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.TitleBarListener;
import com.cytadex.android.widget.ObservableWebView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.common.LFloor;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.utils.DensityUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeWebMallView extends RelativeLayout{

	static final String TAG = HomeWebMallView.class.getSimpleName();

	@BindView(R.id.title_bar)
	TitleBar titleBar;

	@BindView(R.id.mallhome_webview)
	ObservableWebView mallhomeWebView;

	@BindView(R.id.apprefreshlayout_mallhomepage)
	AppRefreshLayout appRefreshLayoutMallhomepage;

	/**
	 * True only after setSearchInfo received an info whose isShow is 0.
	 */
	boolean statusBarInset;
	boolean initialized;

	/**
	 * Stored by setonRefreshingListener; no method in this class calls it directly.
	 */
	WebMallListener listener;

	Context context;

	public HomeWebMallView(Context context) {
		super(context);
		this.context = context;
		initView();
		setupListeners();
	}
	/**
	 * Every constructor sets context and wires listeners. configureWebView, loadHomePage and
	 * setSearchInfo read context.
	 */
	public HomeWebMallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		setupListeners();
	}

	@TargetApi(11)
	public HomeWebMallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
		setupListeners();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.homepage_mall_web, this, true);
		ButterKnife.bind(this);
	}

	private void setupListeners() {
		// The Activity cast means the view must be created with an Activity context, or
		// construction throws ClassCastException.
		titleBar.setTitleBarProvider(new TitleBarListener((Activity)context));

		appRefreshLayoutMallhomepage.setRefreshLayoutListener(new HomeWebMallRefreshListener(this));

		// Only pull-to-refresh is enabled; loading more at the bottom is turned off.
		appRefreshLayoutMallhomepage.setLoadMoreEnable(false);

		mallhomeWebView.setOnScrollChangedCallback(new HomeWebMallScrollListener(this));

		// Runs after binding, because it reads mallhomeWebView.
		configureWebView();
	}

	private void configureWebView() {
		WebSettings settings = mallhomeWebView.getSettings();
		// Wide viewport and overview mode are applied only from KitKat on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
		}
		settings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE loads pages from the network instead of the HTTP cache, while DOM storage
		// and databases stay enabled below.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// Network images stay blocked until setBlockNetworkImage(false) is called on these
		// settings.
		settings.setBlockNetworkImage(true);

		// Appends ";udstoreapp/" plus the app version name to the default user agent, which lets
		// page scripts and servers detect the app.
		settings.setUserAgentString(settings.getUserAgentString()+";udstoreapp/"+DeviceUtils.getVersionName(context));

		mallhomeWebView.setWebChromeClient(new HomeWebMallChromeClient(this));
		mallhomeWebView.setWebViewClient(new HomeWebMallViewClient(this));
	}

	public void loadHomePage() {
		// Uses a copy under the app's files directory at homepage/appIndex.html when one exists,
		// and otherwise the copy bundled in the assets.
		File homeIndex = new File(context.getFilesDir().getAbsoluteFile()+File.separator+ "homepage"+File.separator+"appIndex.html");
		String url;
		if (homeIndex.exists()) {
			url = "file://" + homeIndex.getAbsolutePath();
		} else {
			url = "file:///android_asset/homepage/appIndex.html";
		}

		loadUrlWithCookies(url);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void loadUrlWithCookies(String url) {
		// session holds the id, domain and path at indexes 0, 1 and 2; for example, {"X","D","/"}
		// gives JSESSIONID=X, Domain=D and Path=/.
		final String[] session = AppPrefs.getSession();
		final String sessionId = "JSESSIONID=" + session[0];
		final String sessionDomain = "Domain=" + session[1];
		final String sessionPath = "Path=" + session[2];

		// Before Lollipop, cookies go through CookieSyncManager: all existing cookies are removed,
		// the calling thread blocks for 500 ms, and a sync is forced. The interval that follows
		// keeps firing every second until its subscriber unsubscribes.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Context context = this.context.getApplicationContext();
			CookieSyncManager.createInstance(context).startSync();
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			CookieManager.setAcceptFileSchemeCookies(true);

			cookieManager.removeAllCookie();
			SystemClock.sleep(500);
			CookieSyncManager.getInstance().sync();

			// 每秒回调一次，由订阅者写入会话Cookie并加载页面
			Observable.interval(1, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new HomeWebMallCookieSubscriber(this, session, sessionId,
							sessionDomain, sessionPath, url));
		} else {
			// From Lollipop on, third-party cookies are allowed for this WebView and the session
			// cookie is written directly.
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			CookieManager.setAcceptFileSchemeCookies(true);
			cookieManager.setAcceptThirdPartyCookies(mallhomeWebView, true);

			// Removes every stored cookie, not only the session one, before writing the fresh
			// session cookie.
			cookieManager.removeAllCookie();

			// session[1] serves as the cookie URL. Flushing before loadUrl persists the cookie
			// first, so the page request can carry it.
			CookieManager.getInstance().setCookie(session[1], sessionId + ";" + sessionDomain
					+ ";" + sessionPath);
			CookieManager.getInstance().flush();

			mallhomeWebView.loadUrl(url);

		}
	}

	public void setSearchInfo(LFloor info) {
		if (info != null) {
			// An empty or missing show-words value falls back to the default hint.
			titleBar.setSearchInfo(!TextUtils.isEmpty(info.getShowWords()) ? info.getShowWords() : "请输入你想搜索的内容");
			// isShow 0 adds a top margin equal to the status bar height, and any other value
			// resets the margin to 0. Both branches replace the layout params with wrap_content in
			// both dimensions.
			if (info.getIsShow() == 0) {
				statusBarInset = true;
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				param.setMargins(0, DensityUtil.getStatusBarHeight(context), 0, 0);
				appRefreshLayoutMallhomepage.setLayoutParams(param);
			} else {

				statusBarInset = false;
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 0, 0, 0);
				appRefreshLayoutMallhomepage.setLayoutParams(param);
			}
		} else {
			// A null info sets the default hint and clears the flag, but leaves the layout params
			// as they were.
			titleBar.setSearchInfo("请输入你想搜索的内容");
			statusBarInset = false;
		}
	}

	public void setonRefreshingListener(WebMallListener listener) {
		this.listener = listener;
	}

	public interface WebMallListener {
		void onRefresh();

	}
}
