/*
 * Connects ButterKnife's ViewBinder contract to HomeFragment: bind hands the fragment, finder and
 * source to a HomeFragmentViewBinder and returns it as the Unbinder.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder
        implements ViewBinder<HomeFragment> {
    @Override
    public Unbinder bind(Finder finder, HomeFragment fragment, Object source) {
        return new HomeFragmentViewBinder<>(fragment, finder, source)
                ;
    }
}
