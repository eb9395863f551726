/*
 * Binds SubWebActivity's web view, progress bar and title bar by layout id when constructed, and
 * clears those fields again on unbind.
 */
package com.cytadex.android.activitys;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class SubWebActivityUnbinder<T extends SubWebActivity> implements Unbinder {
  protected T target;

  public SubWebActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout, so the bound fields are non-null
    // until unbind.
    target.webView = finder.findRequiredViewAsType(source, R.id.my_webview, "field 'webView'", WebView.class);
    target.webViewProgressBar = finder.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fields are null, which is why the web callbacks test webView and the progress
    // bar before use.
    target.webView = null;
    target.webViewProgressBar = null;
    target.title_bar = null;

    this.target = null;
  }
}
