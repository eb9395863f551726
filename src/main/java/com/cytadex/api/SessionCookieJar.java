/*
 * Keeps cookies in memory keyed by host and writes the JSESSIONID value, domain and path to
 * AppPrefs. For each request it returns a copy of that host's cookies, and a URL ending in "login"
 * gets none. When memory holds no JSESSIONID, it rebuilds one from AppPrefs if the value and
 * domain are non-empty and the cookie matches the URL, so the session outlives a process restart.
 * Both methods synchronize on the jar.
 */
package com.cytadex.api;

import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 用户的会话管理器，实现 Cookie 信息的存储和使用
 */
public class SessionCookieJar implements CookieJar {

    public static final String SESSION_COOKIE = "JSESSIONID";

    private static final String TAG = SessionCookieJar.class.getSimpleName();
    /**
     * Keyed only by host name, so "a.example.com" and "b.example.com" keep separate lists even
     * when a cookie's domain covers both.
     */
    private final Map<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>();

    /**
     * 按主机在内存中保存响应的 cookie，并将 sessionId 持久化以备后用。
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Replaces the host's list rather than merging it, so a cookie left out of the latest
        // response for that host drops out of memory.
        cookieStore.put(url.host(), cookies);

        LogUtils.debug(TAG, "=================cookie================");
        LogUtils.debug(TAG, "saveFromResponse");
        LogUtils.debug(TAG, "URL: " + url.url());
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                LogUtils.debug(TAG, cookie.name() + " : ***");
                // Only the value, domain and path are saved; expiry and flags are not kept, so the
                // restored cookie carries none of them.
                if (SESSION_COOKIE.equals(cookie.name())) {
                    LogUtils.debug(TAG, "domain: " + cookie.domain() + ", path: " + cookie.path());
                    AppPrefs.saveSession(
                            cookie.value(),
                            cookie.domain(),
                            cookie.path()
                    );
                }
            }
        }
        LogUtils.debug(TAG, "=======================================");
    }

    /**
     *  获取后台要求设置的 cookie 附在请求的 Header 中。
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = null;
        if (cookieStore.get(url.host()) != null) {
            // A copy, so adding the restored session cookie below never changes the stored list.
            cookies = new ArrayList<Cookie>(cookieStore.get(url.host()));
        }

        // 登录请求不携带 cookie
        if (url.url().toString().endsWith("login")) {
            // The test covers the whole URL string, query included: ".../user/login" gets no
            // cookies, but ".../login?from=x" does not end in "login" and gets them.
            cookies = new ArrayList<Cookie>();
        } else {
            LogUtils.debug(TAG, "=================cookie================");
            LogUtils.debug(TAG, "loadForRequest");
            LogUtils.debug(TAG, "URL: " + url.url());
            Cookie jSession = null;
            if (cookies != null && cookies.size() > 0) {
                for (Cookie cookie : cookies) {
                    LogUtils.debug(TAG, cookie.name() + ": ***," + cookie.domain() + "," + cookie.path());
                    if (SESSION_COOKIE.equals(cookie.name())) {
                        jSession = cookie;
                    }
                }
            } else {
                cookies = new ArrayList<Cookie>();
            }

            if (jSession == null) { // 内存中没有会话时，从缓存恢复
                // The array order is value, domain, path, the same order saveSession wrote them
                // in; the path is not checked for emptiness.
                String[] session = AppPrefs.getSession();
                LogUtils.debug(TAG, "cache: ***," + session[1] + "," + session[2]);
                if (!"".equals(session[0]) && !"".equals(session[1])) {
                    jSession = new Cookie.Builder()
                            .name(SESSION_COOKIE).value(session[0])
                            .domain(session[1])
                            .path(session[2])
                            .build();
                    // Added only when its domain and path match this URL. It is never put into
                    // cookieStore, so the restore repeats on each request until a response sets
                    // JSESSIONID for the host.
                    if (jSession.matches(url)) cookies.add(jSession);
                }
            }
            LogUtils.debug(TAG, "=======================================");
        }

        return cookies;
    }
}
