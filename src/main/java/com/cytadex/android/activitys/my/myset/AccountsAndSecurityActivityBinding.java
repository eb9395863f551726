/*
 * Finds the account-and-security screen's views in the given source and stores four of them in the
 * activity's fields. It gives four clickable items debounced listeners, and all four call the
 * activity's onSafeItmeClick. The binding keeps its own references to those four views so that
 * unbind can detach their listeners after it nulls the activity fields. Construction must come
 * before unbind, and unbind works only once.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.MineItemView;

public class AccountsAndSecurityActivityBinding<T extends AccountsAndSecurityActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove this view's click listener. The other three view fields below
     * serve the same role for their items.
     */
    private View findPayPasswordView;

    private View loginPasswordView;

    private View userInfoView;

    private View bankCardView;

    public AccountsAndSecurityActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.restpaypassword = finder.findRequiredViewAsType(source, R.id.my_safe_restpaypassword, "field 'restpaypassword'", MineItemView.class);
        // One lookup feeds both the cast and the listener, so the view is found once and then cast
        // to MineItemView. The description text names both uses so that a missing view produces a
        // clear error.
        view = finder.findRequiredView(source, R.id.my_safe_findpaypassword, "field 'findpaypassword' and method 'onSafeItmeClick'");
        target.findpaypassword = finder.castView(view, R.id.my_safe_findpaypassword, "field 'findpaypassword'", MineItemView.class);
        findPayPasswordView = view;
        view.setOnClickListener(new SafeFindPayPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_safe_restloginpassword, "field 'setLoginpassword' and method 'onSafeItmeClick'");
        target.setLoginpassword = finder.castView(view, R.id.my_safe_restloginpassword, "field 'setLoginpassword'", MineItemView.class);
        loginPasswordView = view;
        view.setOnClickListener(new SafeLoginPasswordClickListener(this, target));
        // The user info and bank card items have no activity field. They are kept only here, for
        // their listeners.
        view = finder.findRequiredView(source, R.id.my_safe_userinfo, "method 'onSafeItmeClick'");
        userInfoView = view;
        view.setOnClickListener(new SafeUserInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_safe_bankcard, "method 'onSafeItmeClick'");
        bankCardView = view;
        view.setOnClickListener(new SafeBankCardClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.restpaypassword = null;
        target.findpaypassword = null;
        target.setLoginpassword = null;

        // Each listener is set to null before its reference is dropped, so the view no longer
        // holds a listener that points at the activity.
        findPayPasswordView.setOnClickListener(null);
        findPayPasswordView = null;

        loginPasswordView.setOnClickListener(null);
        loginPasswordView = null;

        userInfoView.setOnClickListener(null);
        userInfoView = null;

        bankCardView.setOnClickListener(null);
        bankCardView = null;

        this.target = null;
    }
}
