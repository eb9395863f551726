/*
 * Subscriber for a goods-details request in the test activity. Any non-null response, successful
 * or not, makes all three web views load the same fixed page. The response content is never read,
 * and a null response leaves the views unchanged.
 */
package com.cytadex.android;

import android.webkit.WebView;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.goodDetails;

class GoodDetailsSubscriber extends LogSubscriber {
    final TestActivity activity;
    final WebView webView;
    final WebView webView2;
    final WebView webView3;

    GoodDetailsSubscriber(TestActivity activity, WebView webView, WebView webView2, WebView webView3) {
        super();
        this.activity = activity;
        this.webView = webView;
        this.webView2 = webView2;
        this.webView3 = webView3;
    }

    public void onNext(Object response) {
        this.onDetailsLoaded(((ResponseObject)response));
    }

    public void onDetailsLoaded(ResponseObject<goodDetails> response) {
        if(response != null) {
            this.webView.loadUrl("http://www.jianshu.com/p/81526fa14e42");
            this.webView2.loadUrl("http://www.jianshu.com/p/81526fa14e42");
            this.webView3.loadUrl("http://www.jianshu.com/p/81526fa14e42");
        }
    }
}
