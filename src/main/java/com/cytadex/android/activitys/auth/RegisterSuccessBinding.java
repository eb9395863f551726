/*
 * Holds the view bindings for RegisterSuccessActivity. The constructor assigns title_bar and
 * attaches a debounced listener that calls onNextClick to the enter button. unbind clears the
 * field and the listener and nulls target, so a second unbind throws IllegalStateException.
 */
package com.cytadex.android.activitys.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class RegisterSuccessBinding<T extends RegisterSuccessActivity> implements Unbinder {
    protected T target;
    private View enterButton;

    public RegisterSuccessBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // findRequiredView throws with the given description when the layout lacks the view.
        enterButton = finder.findRequiredView(source, R.id.register_success_btn_enter, "method 'onNextClick'");
        enterButton.setOnClickListener(new RegisterSuccessNextClickListener(this, target));
    }

    @Override
    public void unbind () {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.title_bar = null;
        enterButton.setOnClickListener(null);
        enterButton = null;
        this.target = null;
    }
}
