/*
 * ButterKnife view binder for AccountsAndSecurityActivity: bind delegates to createUnbinder, which
 * returns a new AccountsAndSecurityActivityBinding built from target, finder and source.
 */
package com.cytadex.android.activitys.my.myset;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountsAndSecurityActivity_ViewBinder implements ViewBinder<AccountsAndSecurityActivity> {
    @Override
    public Unbinder bind(Finder finder, AccountsAndSecurityActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, AccountsAndSecurityActivity target, Object source) {
        return new AccountsAndSecurityActivityBinding<>(target, finder, source);
    }
}
