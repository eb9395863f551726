/*
 * Writes the session cookie for one address on the first tick of a timer, syncs it with
 * CookieSyncManager, then loads that address into SubWebActivity's WebView.
 */
package com.cytadex.android.activitys;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cytadex.util.LogUtils;

import rx.Subscriber;

class CookieSyncSubscriber extends Subscriber<Long> {

    final SubWebActivity subWebActivity;

    final String url;

    final String cookie;

    final String domain;

    final  String path;

    CookieSyncSubscriber(SubWebActivity subWebActivity, String url, String cookie, String domain, String path) {
        this.subWebActivity = subWebActivity;
        this.url = url;
        this.cookie = cookie;
        this.domain = domain;
        this.path = path;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Long aLong) {
        // Unsubscribing on the first tick means a repeating interval source still runs this body
        // only once.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        // Joins the three prebuilt parts into one cookie string, such as
        // "JSESSIONID=s1;Domain=d;Path=/".
        CookieManager.getInstance().setCookie(url, cookie + ";" + domain + ";" + path);
        CookieSyncManager.getInstance().sync();
        String newCookie = CookieManager.getInstance().getCookie(url);
        // Only whether a cookie is now present is logged, not its value.
        LogUtils.debug(SubWebActivity.TAG, "newCookie present: " + (newCookie != null));
        subWebActivity.webView.loadUrl(url);
    }
}
