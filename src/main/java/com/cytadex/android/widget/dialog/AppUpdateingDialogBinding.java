/*
 * Binds the updating dialog's progress bar, two buttons and text view onto the target's fields as
 * required views when constructed, and clears them again in unbind. Only the text view gets a
 * click listener, and it routes debounced clicks to the dialog's onClick. unbind can succeed only
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * 更新弹出框
 */
public class AppUpdateingDialogBinding<T extends AppUpdateingDialog> implements Unbinder {
    protected T target;

    private View enterButtonView;

    public AppUpdateingDialogBinding(T t, Finder finder, Object source) {
        this.target = t;

        t.appUpdateingProgress = finder.findRequiredViewAsType(source, R.id.app_updateing_progress, "field 'appUpdateingProgress'", ProgressBar.class);
        t.appUpdateingBtnCancel = finder.findRequiredViewAsType(source, R.id.app_updateing_btn_cancel, "field 'appUpdateingBtnCancel'", Button.class);
        t.appUpdateingBtnEnter = finder.findRequiredViewAsType(source, R.id.app_updateing_btn_enter, "field 'appUpdateingBtnEnter'", Button.class);
        // The text view is first fetched as a plain View so that one reference can be cast into
        // the field and also keep the click listener that unbind later removes.
        View view = finder.findRequiredView(source, R.id.app_updateing_text, "field 'appUpdateingText' and method 'onClick'");
        t.appUpdateingText = finder.castView(view, R.id.app_updateing_text, "field 'appUpdateingText'", TextView.class);
        enterButtonView = view;
        view.setOnClickListener(new AppUpdateingEnterClickListener(this, t));
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.appUpdateingProgress = null;
            t.appUpdateingText = null;
            t.appUpdateingBtnCancel = null;
            t.appUpdateingBtnEnter = null;
            this.enterButtonView.setOnClickListener(null);
            this.enterButtonView = null;
            this.target = null;
        }
    }
}
