/*
 * Forwards each scroll change of the WebView to one ScrollListener. onScrolled is called every
 * time, then onScrollTop when the vertical offset is 0, or else onScrollBottom once the visible
 * bottom reaches the scaled content height.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling: every scroll, and reaching the top or the bottom.
 */
public class ObservableWebView extends WebView {

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollTop(int l, int t, int oldl, int oldt);

        void onScrollBottom(int l, int t, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener the scroll still happens; only the reports are skipped.
        if (scrollListener == null) {
            return;
        }
        scrollListener.onScrolled(l, t, oldl, oldt);
        if (t == 0) {
            scrollListener.onScrollTop(l, t, oldl, oldt);
        } else if (getContentHeight() * getScale() - (getHeight() + t) <= 0) {
            scrollListener.onScrollBottom(l, t, oldl, oldt);
        }
    }
}
