/*
 * Binds HomeFragment's pull-to-refresh list, grid header and back-to-top button, and wires the
 * button's clicks to the fragment's jumpToTop through a debouncing listener. unbind reverses this
 * and can run only once.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;

public class HomeFragmentViewBinder<T extends HomeFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View btnTopView;

    public HomeFragmentViewBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.homeListView = finder.findRequiredViewAsType(source, R.id.home_list_view, "field 'homeListView'", PullToRefreshListView.class);
        target.homeGridViewHeaderView = finder.findRequiredViewAsType(source, R.id.homeGridViewHeaderView, "field 'homeGridViewHeaderView'", HomeGridViewHeaderView.class);
        View view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'btnTopImg' and method 'jumpToTop'");
        // The view is fetched once, then cast to ImageView for the field, while the untyped
        // reference stays for listener handling.
        target.btnTopImg = finder.castView(view, R.id.home_btn_to_top, "field 'btnTopImg'", ImageView.class);
        this.btnTopView = view;
        view.setOnClickListener(new JumpToTopClickListener2(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.homeListView = null;
            target.homeGridViewHeaderView = null;
            target.btnTopImg = null;
            // Clearing the listener drops the view's reference to the listener, which holds the
            // fragment.
            this.btnTopView.setOnClickListener(null);
            this.btnTopView = null;
            this.target = null;
        }
    }
}
