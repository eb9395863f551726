/*
 * A WebView for the goods detail pages that adds nothing of its own; both constructors pass
 * straight to WebView.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the goods detail pages.
 */
public class CustWebView extends WebView {

    public CustWebView(Context context) {
        super(context);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
