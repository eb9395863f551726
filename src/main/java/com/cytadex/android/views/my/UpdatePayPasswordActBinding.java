/*
 * Binds the pay password screen's old and new password fields, display checkbox and title bar. It
 * attaches debounced click listeners to the confirm button and the forget-password link, and keeps
 * those two views privately so unbind can remove their listeners.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class UpdatePayPasswordActBinding<T extends UpdatePayPasswordAct> implements Unbinder {
    protected T target;

    private View confirmButtonView;
    private View forgetPasswordView;

    public UpdatePayPasswordActBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Both password fields are bound as ClearEditText; PasswordVisibilityCheckedListener
        // switches their display between masked and plain.
        target.editOldPassword = finder.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", ClearEditText.class);
        target.editNewPassword = finder.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", ClearEditText.class);
        target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox_display_password, "field 'checkbox'", CheckBox.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // The two clickable views have no activity fields; the binding alone holds them, in
        // confirmButtonView and forgetPasswordView.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
        confirmButtonView = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.text_forget_password, "method 'onBtnClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new UpdatePayPasswordClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editOldPassword = null;
        target.editNewPassword = null;
        target.checkbox = null;
        target.title_bar = null;

        // Listeners are detached before the references are dropped, and target is cleared last, so
        // a second unbind throws.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        this.target = null;
    }
}
