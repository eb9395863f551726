/*
 * Sets one cookie for a URL and then loads that URL in SubWebOneActivity's web view, once the
 * subscribed source emits a Long (the cast in onNext requires one). Completion and errors are
 * ignored.
 */
package com.cytadex.android.activitys;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import rx.Subscriber;

import com.cytadex.util.LogUtils;

class CookieSyncSubscriber2 extends Subscriber {

    final SubWebOneActivity activity;

    final String url;

    final String cookieKv;

    final String cookieDomain;

    final String cookiePath;

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
    }

    public void onNext(Object o) {
        syncCookieAndLoad((Long) o);
    }

    public void syncCookieAndLoad(Long aLong) {
        // Unsubscribing on the first value makes this one-shot: the cookie is set and the page
        // loaded once, even if the source keeps emitting.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // The three parts are joined with ";", so "k=v", "domain=d" and "path=p" become
        // "k=v;domain=d;path=p".
        cookieManager.setCookie(this.url, this.cookieKv + ";" + this.cookieDomain + ";" + this.cookiePath);
        // The sync call pushes the new cookie to storage before the page load starts.
        CookieSyncManager.getInstance().sync();
        LogUtils.debug(SubWebOneActivity.TAG, "newCookie: " + cookieManager.getCookie(this.url));
        this.activity.webView.loadUrl(this.url);
    }

    CookieSyncSubscriber2(SubWebOneActivity subWebOneActivity, String url, String cookieKv, String cookieDomain, String cookiePath) {
        this.activity = subWebOneActivity;
        this.url = url;
        this.cookieKv = cookieKv;
        this.cookieDomain = cookieDomain;
        this.cookiePath = cookiePath;
    }
}
