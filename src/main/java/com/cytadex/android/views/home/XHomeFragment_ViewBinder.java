package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife view binder for XHomeFragment; the HomeFragmentBinder it builds is the Unbinder that
 * releases those bindings.
 */
public final class XHomeFragment_ViewBinder  implements ViewBinder {
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
            // Casts the target, so binding any other type throws a ClassCastException.
            return bindFragment(finder,(XHomeFragment) target,source);
     }

    public Unbinder bindFragment(Finder finder, XHomeFragment target, Object source) {
        return new HomeFragmentBinder(target, finder, source);
    }

}
