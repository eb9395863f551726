/*
 * Intercepts every link the page in SubWebOneActivity tries to open and maps recognized URL
 * patterns to native screens or actions. Each non-null URL first records a "ch" query value as
 * user source and statistics prefix. It also tracks an event for goods-active pages. The URL is
 * then tested against marker substrings in a fixed order, and only an unmatched one is loaded back
 * into the web view. The page callbacks manage the progress bar, record whether the page is on the
 * app host, and cancel loads with SSL errors.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.activitys.my.InviteFriend;
import com.cytadex.android.activitys.my.MyRedPackageActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.MyRewardsAct;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.UrlUtil;

import java.util.Map;

class SubWebViewClient2 extends WebViewClient {

    final SubWebOneActivity activity;

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // handled becomes true for every non-null URL, so the WebView never follows a link by
        // itself; unmatched URLs are loaded explicitly at the end. A null URL returns false.
        boolean handled = false;
        if (url != null) {
            String redEnvId;
            String activeId = null;
            Map<String, String> queryParams = UrlUtil.getQueryParams(url);
            // An empty "ch" is ignored. A non-empty one is saved before pattern matching, so it is
            // kept even when the URL then opens a native screen.
            if (queryParams.get("ch") != null && !queryParams.get("ch").equals("")) {
                AppPrefs.setUserSource(queryParams.get("ch"));
                StatisticsTracker.getInstance(this.activity).setFmPrefix(queryParams.get("ch"));
            }
            if (url.contains("subject/goodsActive")) {
                StatisticsTracker.getInstance(this.activity).trackEvent("A009", StatisticsTracker.getInstance(this.activity).getEvnCode(), null, false);
            }
            handled = true;
            LogUtils.debug("zhangsan......", url);
            // The tests are substring checks taken in order, so a URL with several markers takes
            // the first branch that matches. For example, a URL ending in "isTc" that also
            // contains "Hot(" opens ShopOrdinaryGoodActivity.
            if (url.endsWith("parterLogOut")) {
                this.activity.loadUserData();
            } else if (url.endsWith("parterResult")) {
                this.activity.startActivity(new Intent(this.activity, MyRewardsAct.class));
            } else if (url.contains("zkjProductId")) {
                // 最后一个 "=" 之后是 "(id1,id2)" 形式的参数
                String[] zkjProductIds = url.split("=");
                // For "...zkjProductId=(12,34)", the last piece "(12,34)" splits into "(12" and
                // "34)". Dropping the leading "(" and the trailing ")" gives openRedPacket(12,
                // 34). A piece without a comma, or with non-digits, throws and is not caught here.
                String[] redAndActiveIds = zkjProductIds[zkjProductIds.length - 1].split(",");
                LogUtils.debug("lisi.......", zkjProductIds[zkjProductIds.length - 1]);
                this.activity.openRedPacket(Integer.valueOf(Integer.parseInt(redAndActiveIds[0].substring(1))), Integer.valueOf(Integer.parseInt(redAndActiveIds[1].substring(0, redAndActiveIds[1].length() - 1))));
            } else if (url.contains("parterEnvIds") || url.contains("parterRecord") || url.contains("rotateWinIds") || url.contains("rrToBuyIds") || url.contains("zkjEnvIds")) {
                // The same "(a,b)" parsing serves all five markers, so "...rrToBuyIds=(5,9)" calls
                // openRedPacket(5, 9).
                String[] airDropEvnIds = url.split("=");
                String[] actEnvIds = airDropEvnIds[airDropEvnIds.length - 1].split(",");
                LogUtils.debug("lisi.......", airDropEvnIds[airDropEvnIds.length - 1]);
                this.activity.openRedPacket(Integer.valueOf(Integer.parseInt(actEnvIds[0].substring(1))), Integer.valueOf(Integer.parseInt(actEnvIds[1].substring(0, actEnvIds[1].length() - 1))));
            } else if (url.contains("subject/rd")) {
                // Both envid and actid must be present and non-empty, or nothing opens. actid is
                // passed first, so actid=3&envid=8 gives openRedPacket(3, 8).
                if (queryParams.get("envid") == null || queryParams.get("envid").equals("")) {
                    redEnvId = null;
                } else {
                    redEnvId = queryParams.get("envid");
                }
                if (queryParams.get("actid") != null && !queryParams.get("actid").equals("")) {
                    activeId = queryParams.get("actid");
                } else {
                    activeId = null;
                }
                if (activeId != null && redEnvId != null) {
                    this.activity.openRedPacket(Integer.valueOf(Integer.parseInt(activeId)), Integer.valueOf(Integer.parseInt(redEnvId)));
                }
            } else if (url.contains("rotateWinCheck") || url.contains("rrToCheck")) {
                this.activity.startActivity(new Intent(this.activity, MyRedPackageActivity.class));
            } else if (url.contains("toIndex")) {
                // "toIndex" only closes this page. "goIndex" and "linkAppIndex" open MainActivity
                // with EXTRA_TO_INDEX 0 and then close this page.
                this.activity.finish();
            } else if (url.contains("goIndex") || url.contains("linkAppIndex")) {
                Intent intent = new Intent(this.activity, MainActivity.class);
                intent.putExtra("EXTRA_TO_INDEX", 0);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (url.endsWith("isTc")) {
                Intent TcIntent = new Intent(this.activity, ShopOrdinaryGoodActivity.class);
                // The goods id is the text between the first "(" and the following ")&", so
                // "...(1001)&isTc" gives "1001". A URL without "(" throws on the [1] index.
                TcIntent.putExtra("goodsId_h5", url.split("\\(")[1].split("\\)&")[0]);
                this.activity.startActivity(TcIntent);
            } else if ((url.contains("Hot") && url.contains("(")) || url.contains("istc=1")) {
                Intent shopHotGoodIntent = new Intent(this.activity, ShopHotGoodActivity.class);
                if (url.contains("istc=1")) {
                    // For istc=1, the id is the text after the last "(" within the part of the URL
                    // before the first "&".
                    String[] split = url.split("&")[0].split("\\(");
                    shopHotGoodIntent.putExtra("GOODS_ID_EXTRA_H5", split[split.length - 1]);
                } else {
                    // Without istc=1, the same "(id)&" extraction as in the isTc branch is used.
                    shopHotGoodIntent.putExtra("GOODS_ID_EXTRA_H5", url.split("\\(")[1].split("\\)&")[0]);
                }
                this.activity.startActivity(shopHotGoodIntent);
            } else if (url.contains("isNormal") || url.contains("istc=0")) {
                Intent mGoodIntent = new Intent(this.activity, MallGoodDetailActivity.class);

                // activeId still holds its initial null here; only an id that contains "_" sets
                // it.
                String goodsId;
                LogUtils.debug("SubWebActivitysss", "----打印出数据---->" + url);

                String[] urlInfo = null;
                if (url.contains("istc=0")) {
                    // 参数形式为 "商品id_活动id"
                    urlInfo = url.split("&")[0].split("\\(");
                    // The last piece "15_7" gives goods id 15 and activity id 7. A piece without
                    // "_" makes the [1] index throw.
                    String[] urlInfoStringArray = urlInfo[urlInfo.length - 1].split("_");
                    goodsId = urlInfoStringArray[0];
                    activeId = urlInfoStringArray[1];
                } else {
                    urlInfo = url.split("\\(")[1].split("\\)&");
                    LogUtils.debug("SubWebActivitysss", "----打印出数据0000---->" + urlInfo[0]);
                    // "(15_7)&" gives goods 15 and activity 7, while "(15)&" gives goods 15 and no
                    // activity extra.
                    if (urlInfo[0].contains("_")) {
                        String[] goodsId_h5_s1 = urlInfo[0].split("_");
                        goodsId = goodsId_h5_s1[0];
                        LogUtils.debug("SubWebActivitysss", "----打印出数据1111---->" + goodsId);
                        activeId = goodsId_h5_s1[1];
                        LogUtils.debug("SubWebActivitysss", "----打印出数据2222---->" + activeId);
                    } else {
                        goodsId = urlInfo[0];
                        LogUtils.debug("SubWebActivitysss", "----打印出数据3333---->" + goodsId);
                    }
                }
                // Both ids are parsed as long, so non-numeric text throws NumberFormatException,
                // which is not caught here.
                mGoodIntent.putExtra("GOODS_ID_EXTRA", Long.parseLong(goodsId));
                if (activeId != null) {
                    mGoodIntent.putExtra("GOODS_ACTIVITY_ID_EXTRA", Long.parseLong(activeId));
                }
                this.activity.startActivity(mGoodIntent);
            } else if (url.contains("tjyl")) {
                this.activity.startActivity(new Intent(this.activity, InviteFriend.class));
            } else if (url.contains("shaidan")) {
                Intent intent = new Intent(this.activity, MineOrdersActivity.class);
                intent.putExtra("VOUCHERS_CENTER", "vouchersCenter");
                this.activity.startActivity(intent);
            } else if (url.contains("shangjia")) {
                this.activity.startActivity(new Intent(this.activity, ShopListActivity.class));
                // startActivity only requests the launch, so this flag is stored before
                // ShopListActivity is created.
                AppPrefs.setYouquanCenter(true);
            } else {
                // Unmatched links stay inside the same web view.
                webView.loadUrl(url);
            }
        }
        return handled;
    }

    /**
     * Hides the bar and then calls the page's appLogin() after every finished load.
     */
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // These fields are null after SubWebOneActivityBinder.unbind, and both steps are skipped
        // in that case.
        if (this.activity.webViewProgressBar != null) {
            this.activity.webViewProgressBar.setVisibility(View.GONE);
        }
        if (this.activity.webView != null) {
            this.activity.webView.loadUrl("javascript:appLogin()");
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Hiding the bar on a load error keeps a failed page from leaving the bar visible.
        if (this.activity.webViewProgressBar != null) {
            this.activity.webViewProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The bar is shown at every page start.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // pageOnAppHost is recomputed from each new start URL, so it describes the page now
        // loading rather than the previous one.
        this.activity.pageOnAppHost = this.activity.isAppHost(url);
        if (this.activity.webViewProgressBar != null) {
            this.activity.webViewProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // 证书无效时不加载页面
    }

    SubWebViewClient2(SubWebOneActivity subWebOneActivity) {
        this.activity = subWebOneActivity;
    }
}
