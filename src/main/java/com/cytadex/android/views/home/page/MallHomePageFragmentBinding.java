/*
 * View binder in the ButterKnife style for MallHomePageFragment. The constructor looks up the
 * list, web mall view, jump-to-top button and title bar in the given source, writes them into the
 * fragment's fields, and wires the button's click to jumpToTop. unbind reverses this and may run
 * only once.
 */
package com.cytadex.android.views.home.page;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.views.home.HomeWebMallView;
import com.cytadex.components.titlebar.TitleBar;

public class MallHomePageFragmentBinding<T extends MallHomePageFragment> implements Unbinder {
  protected T target;

  private View jumpToTopView;

  public MallHomePageFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent, and the quoted text names the field in
    // that error.
    target.homeListView = finder.findRequiredViewAsType(source, R.id.home_list_view, "field 'homeListView'", PullToRefreshListView.class);
    target.homeWebMallView = finder.findRequiredViewAsType(source, R.id.homeWebMallView, "field 'homeWebMallView'", HomeWebMallView.class);
    view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'btnTopImg' and method 'jumpToTop'");
    target.btnTopImg = finder.castView(view, R.id.home_btn_to_top, "field 'btnTopImg'", ImageView.class);
    // The button view is kept here so unbind can detach its listener after the fragment's field
    // has been nulled.
    jumpToTopView = view;
    view.setOnClickListener(new JumpToTopClickListener(this, target));
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeListView = null;
    target.homeWebMallView = null;
    target.btnTopImg = null;
    target.titleBar = null;

    jumpToTopView.setOnClickListener(null);
    jumpToTopView = null;

    // target is cleared last, and that is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
