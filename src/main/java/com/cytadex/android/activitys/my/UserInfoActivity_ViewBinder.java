/*
 * Butter Knife binder for UserInfoActivity. bind hands target, finder and source to a new
 * UserInfoBinder, which serves as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity>{

    @Override
    public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
        return new UserInfoBinder<>(target, finder, source);
    }
}
