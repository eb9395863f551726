/*
 * Handles navigation and load events for the mall home WebView. shouldOverrideUrlLoading never
 * lets the WebView follow a link itself: it matches the URL against an ordered set of patterns and
 * starts the matching native screen, and any unmatched URL opens in SubWebActivity. A finished
 * page or a load error ends any pull-to-refresh in progress. A finished page also turns network
 * images back on, while an error blanks the page and marks the view initialized. SSL errors cancel
 * the load.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytadex.android.activitys.ChannelActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.UrlUtil;

import java.util.Map;

class HomeWebMallViewClient extends WebViewClient {
    final HomeWebMallView homeWebMallView;

    HomeWebMallViewClient(HomeWebMallView homeWebMallView) {
        this.homeWebMallView = homeWebMallView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.debug("zhangsan......", url);
        if (url != null) {
            // Query parameters are parsed once and shared by every branch. Branches are checked in
            // order, so a URL matching several patterns takes the first: for example, a
            // newsGift.html URL with native=pd opens ChannelActivity, not the gift page.
            Map queryParams = UrlUtil.getQueryParams(url);
            if (url.contains("Odetail.html?proId")) {
                // A missing or empty proid makes the tap do nothing, and Long.parseLong throws if
                // proid is not numeric.
                if (!TextUtils.isEmpty((CharSequence) queryParams.get("proid"))) {
                    Intent intent = new Intent(this.homeWebMallView.context, MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", Long.parseLong((String) queryParams.get("proid")));
                    this.homeWebMallView.context.startActivity(intent);
                }
            } else if (url.contains("subject/general.html?id=91")) {
                this.homeWebMallView.context.startActivity(new Intent(this.homeWebMallView.getContext(), ShopListActivity.class));
            } else if (!TextUtils.isEmpty((CharSequence) queryParams.get("native")) && ((String) queryParams.get("native")).equals("zt")) {
                Intent intent = new Intent(this.homeWebMallView.getContext(), SpecialPageActivity.class);
                // id and partid are passed on as plain strings, null when absent.
                intent.putExtra("id", (String) queryParams.get("id"));
                intent.putExtra("partId", (String) queryParams.get("partid"));
                this.homeWebMallView.context.startActivity(intent);
            } else if (!TextUtils.isEmpty((CharSequence) queryParams.get("native")) && ((String) queryParams.get("native")).equals("pd")) {
                this.homeWebMallView.context.startActivity(new Intent(this.homeWebMallView.getContext(), ChannelActivity.class));
            } else if (url.contains("newsGift.html")) {
                // A stored user id above 0 is treated as logged in; otherwise LoginActivity opens
                // instead of the gift page.
                if (AppPrefs.getCurrentUserId() > 0L) {
                    User currentUserInfo = (User) AppPrefs.getObject("CURRENT_USER_INFO");
                    // The gift page opens when no stored user info is found or getHasRcvNewGift()
                    // is non-zero; a value of 0 shows a short toast instead.
                    if (currentUserInfo == null || currentUserInfo.getHasRcvNewGift() != 0) {
                        this.homeWebMallView.context.startActivity(SubWebActivity.getStartIntent(this.homeWebMallView.getContext(), url, "新人礼", true));
                    } else {
                        ToastUtils.showShort(this.homeWebMallView.getContext(), "您已经领取过啦～");
                    }
                } else {
                    this.homeWebMallView.context.startActivity(new Intent(this.homeWebMallView.getContext(), LoginActivity.class));
                }
            } else {
                // Any other URL opens in SubWebActivity with a null title and false for the last
                // flag.
                this.homeWebMallView.context.startActivity(SubWebActivity.getStartIntent(this.homeWebMallView.context, url, null, false));
            }
        }
        // Returning true for every URL, null included, keeps the WebView on its current page.
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // If network images were blocked, they are allowed again once a page finishes; after that
        // the check is false on later pages.
        if (this.homeWebMallView.mallhomeWebView.getSettings().getBlockNetworkImage()) {
            this.homeWebMallView.mallhomeWebView.getSettings().setBlockNetworkImage(false);
        }
        if (this.homeWebMallView.appRefreshLayoutMallhomepage != null && this.homeWebMallView.appRefreshLayoutMallhomepage.isRefreshing()) {
            this.homeWebMallView.appRefreshLayoutMallhomepage.finishRefresh();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Blank out the browser's default error page
        webView.loadUrl("javascript:document.body.innerHTML=''");
        if (this.homeWebMallView.appRefreshLayoutMallhomepage != null && this.homeWebMallView.appRefreshLayoutMallhomepage.isRefreshing()) {
            this.homeWebMallView.appRefreshLayoutMallhomepage.finishRefresh();
        }
        LogUtils.debug(HomeWebMallView.TAG, "errorCode=" + errorCode);
        // initialized is set even on a failed load, so the view counts as initialized after an
        // error.
        this.homeWebMallView.initialized = true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel stops the load instead of proceeding past the certificate error.
        sslErrorHandler.cancel();
    }
}
