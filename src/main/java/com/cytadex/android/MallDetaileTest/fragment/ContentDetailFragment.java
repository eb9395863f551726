/*
 * Shows a full-screen WebView that loads a fixed page. onCreateView inflates the layout and calls
 * initWebView, which finds the WebView, turns on JavaScript and DOM storage, turns off caching and
 * uses software rendering. It then starts loading url and attaches a web client, a chrome client
 * and a touch listener, each of which receives this fragment. onDestroy releases the WebView, and
 * one instance is cached in a static field.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytadex.android.R;

public class ContentDetailFragment extends Fragment{

    /**
     * Created on the first getInstance call and, unlike the matching field in CommentFragment, not
     * cleared in onDestroy, so every later call returns this same fragment.
     */
    private static ContentDetailFragment sInstance = null;
    private String url = "http://www.baidu.com/";
    private WebView webView;

    public static ContentDetailFragment getInstance() {
        if (sInstance == null) {
            sInstance = new ContentDetailFragment();
        }
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_detail, container, false);
        initWebView(rootView);

        return rootView;
    }

    private void initWebView(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.webview);

        //取得WebSettings对象，对WebView进行配置
        WebSettings set = webView.getSettings();
        //设置支持JavaScript
        set.setJavaScriptEnabled(true);
        //禁止缓存
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //使用软件渲染
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //设置可以使用js打开新窗口
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM存储
        set.setDomStorageEnabled(true);
        //滚动条显示在内容区域外并覆盖在内容上
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(url);

        webView.setWebViewClient(new ContentWebViewClient(this));
        webView.setWebChromeClient(new ContentWebChromeClient(this));
        webView.setOnTouchListener(new ContentWebTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // webView stays null if the fragment is destroyed without its view ever being created; the
        // check avoids calling destroy on null.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }
}
