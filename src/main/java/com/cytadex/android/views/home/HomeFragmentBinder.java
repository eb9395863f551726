/*
 * ButterKnife-style binder for XHomeFragment. The constructor looks up the list view, the grid
 * header and the jump-to-top button through the Finder and assigns them to the target's fields. It
 * also wires the button's click to jumpToTop. unbind reverses this by nulling those fields,
 * detaching the click listener and dropping the target, and it can run only once.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;

public class HomeFragmentBinder<T extends XHomeFragment> implements Unbinder {

    protected T target;

    private View jumpToTopView;


    public HomeFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
    target.homeListView = finder.findRequiredViewAsType(source, R.id.home_list_view, "field 'homeListView'", PullToRefreshListView.class);
    target.homeGridViewHeaderView = finder.findRequiredViewAsType(source, R.id.homeGridViewHeaderView, "field 'homeGridViewHeaderView'", HomeGridViewHeaderView.class);
    view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'imageView' and method 'jumpToTop'");
    target.imageView = finder.castView(view, R.id.home_btn_to_top, "field 'imageView'", ImageView.class);
    // The button view is kept here so unbind can still detach its listener after the target's
    // field is nulled.
    jumpToTopView = view;
    view.setOnClickListener(new JumpToTopClickListener(this, target));
    }

    @Override
    public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.homeListView = null;
            target.homeGridViewHeaderView = null;
            target.imageView = null;

            jumpToTopView.setOnClickListener(null);
            jumpToTopView = null;

            this.target = null;
    }
}
