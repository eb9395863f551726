/*
 * Binds HomeWebMallView's refresh layout, web view and title bar by id. No listeners are attached
 * here, so unbind only nulls the three fields and the target. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.ObservableWebView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class HomeWebMallBinding<T extends HomeWebMallView> implements Unbinder {
  protected T target;

  /**
   * Each id must exist in source, or the lookup throws with the field name in its message.
   */
  public HomeWebMallBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.appRefreshLayoutMallhomepage = finder.findRequiredViewAsType(source, R.id.apprefreshlayout_mallhomepage, "field 'appRefreshLayoutMallhomepage'", AppRefreshLayout.class);
    target.mallhomeWebView = finder.findRequiredViewAsType(source, R.id.mallhome_webview, "field 'mallhomeWebView'", ObservableWebView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appRefreshLayoutMallhomepage = null;
    target.mallhomeWebView = null;
    target.titleBar = null;

    this.target = null;
  }
}
