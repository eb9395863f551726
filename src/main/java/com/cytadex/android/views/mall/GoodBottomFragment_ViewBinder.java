/*
 * The Butter Knife binder for GoodBottomFragment: it casts the generic target and returns a
 * GoodBottomFragmentBinder built from the fragment, the finder and the source as its Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodBottomFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if the target is any other type.
        return bindFragment(finder, (GoodBottomFragment) target, source);
    }

    public Unbinder bindFragment(Finder finder, GoodBottomFragment target, Object source) {
        return new GoodBottomFragmentBinder<>(target, finder, source);
    }
}
