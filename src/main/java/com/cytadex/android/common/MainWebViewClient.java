/*
 * Intercepts every link the main page's WebView tries to open and routes it to a native screen.
 * The screen is chosen by URL substrings or by the native query parameter, and anything unmatched
 * opens in SubWebActivity. After each page load it re-measures the WebView.
 */
package com.cytadex.android.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytadex.android.activitys.ChannelActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.UrlUtil;

import java.util.Map;

final class MainWebViewClient extends WebViewClient {
    final WebView webView;
    final MainActivity activity;

    MainWebViewClient(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Always returns true, so the WebView never loads a link itself, including a null URL. The
     * branches are checked in order and the first match wins; for example, a URL with native=zt
     * that also contains newsGift.html opens the special page.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug("zhangsan......", url);
        if (url != null) {
            // Query parameters are looked up by lowercase keys such as proid and partid.
            Map<String, String> map = UrlUtil.getQueryParams(url);
            if (url.contains("Odetail.html?proId")) {
                if (!TextUtils.isEmpty(map.get("proid"))) {
                    Intent intent = new Intent(this.activity, MallGoodDetailActivity.class);
                    // Long.parseLong throws NumberFormatException if the id is not a number.
                    intent.putExtra("GOODS_ID_EXTRA", Long.parseLong(map.get("proid")));
                    this.activity.startActivity(intent);
                }
            } else if (url.contains("subject/general.html?id=91")) {
                Intent intent = new Intent(activity, ShopListActivity.class);
                activity.startActivity(intent);
            } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("zt")) {
                Intent intent = new Intent(activity, SpecialPageActivity.class);
                intent.putExtra("id", map.get("id"));
                intent.putExtra("partId", map.get("partid"));
                activity.startActivity(intent);
            } else if (url.contains("newsGift.html")) {
                // 新人礼
                if (AppPrefs.getCurrentUserId() <= 0) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    User user = (User) AppPrefs.getObject("CURRENT_USER_INFO");
                    // When the cached user reports 0 for this flag, only a toast shows. A missing
                    // user or any other value opens the gift page.
                    if (user != null && user.getHasRcvNewGift() == 0) {
                        ToastUtils.showShort(activity, "您已经领取过啦～");
                        return true;
                    } else {
                        this.activity.startActivity(
                                SubWebActivity.getStartIntent(activity, "http://wx.shop.example/app/user/newsGift.html", "新人礼", true)
                        );
                    }
                }
            } else if (!TextUtils.isEmpty(map.get("native")) && map.get("native").equals("pd")) {
                Intent intent = new Intent(activity, ChannelActivity.class);
                activity.startActivity(intent);
            } else {
                // Unmatched links open in a new SubWebActivity, and the main WebView stays on its
                // page.
                this.activity.startActivity(SubWebActivity.getStartIntent(activity, url, null, false));
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Measuring with UNSPECIFIED in both directions lets the WebView compute its size from the
        // newly loaded content.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(w, h);
    }
}
