/*
 * Binds SubWebOneActivity's web view, progress bar and title bar from the layout by id when
 * constructed, and clears those fields again on unbind. Each view is required with the given type,
 * and the quoted field name identifies a failed lookup.
 */
package com.cytadex.android.activitys;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class SubWebOneActivityBinder<T extends SubWebOneActivity> implements Unbinder {

    protected T target;

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        T t = this.target;
        t.webView = null;
        t.webViewProgressBar = null;
        t.title_bar = null;
        // Clearing target releases the activity and makes any later unbind throw
        // IllegalStateException.
        this.target = null;
    }

    public SubWebOneActivityBinder(T t, Finder finder, Object source) {
        this.target = t;
        t.webView = finder.findRequiredViewAsType(source, R.id.my_webview, "field 'webView'", WebView.class);
        t.webViewProgressBar = finder.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
        t.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }
}
