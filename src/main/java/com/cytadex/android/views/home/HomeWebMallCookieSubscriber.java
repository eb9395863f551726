/*
 * Sets a cookie for the mall page and then loads that page in HomeWebMallView's web view when the
 * Observable it subscribes to emits a Long; the emitted value itself is ignored. It unsubscribes
 * on the first value, and completion and errors are ignored.
 */
package com.cytadex.android.views.home;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cytadex.util.LogUtils;

import rx.Subscriber;

class HomeWebMallCookieSubscriber extends Subscriber {
    final String[] urlParts;
    final String cookieDomainPath;
    final String cookieName;
    final String cookieValue;
    final HomeWebMallView homeWebMallView;
    final String pageUrl;

    HomeWebMallCookieSubscriber(HomeWebMallView homeWebMallView, String[] urlParts, String cookieName, String cookieValue, String cookieDomainPath, String pageUrl) {
        this.homeWebMallView = homeWebMallView;
        this.urlParts = urlParts;
        this.cookieName = cookieName;
        this.cookieValue = cookieValue;
        this.cookieDomainPath = cookieDomainPath;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onNext(Object value) {
        setCookieAndLoad((Long) value);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void setCookieAndLoad(Long value) {
        if (!isUnsubscribed()) {
            // Unsubscribing before doing the work means at most the first emission sets the cookie
            // and loads the page.
            unsubscribe();
        }
        // The cookie is set for urlParts[1], so the array needs at least two entries; the cookie
        // string joins cookieName, cookieValue and cookieDomainPath with semicolons.
        CookieManager.getInstance().setCookie(this.urlParts[1], this.cookieName + ";" + this.cookieValue + ";" + this.cookieDomainPath);
        // The cookie store is synced before the page loads, so the request can carry the new
        // cookie.
        CookieSyncManager.getInstance().sync();
        String cookie = CookieManager.getInstance().getCookie(this.pageUrl);
        LogUtils.debug(HomeWebMallView.TAG, "newCookie: " + cookie);
        this.homeWebMallView.mallhomeWebView.loadUrl(this.pageUrl);
    }
}
