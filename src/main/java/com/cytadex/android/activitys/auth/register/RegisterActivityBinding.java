/*
 * ButterKnife-style view binding for RegisterActivity. The constructor looks up each required
 * view, stores it in the activity's fields, attaches this package's watchers and click listeners,
 * and reads two integer resources. It keeps its own references to every view that got a listener,
 * so that unbind can detach exactly those listeners. Unbind reverses all of this and may run only
 * once.
 */
package com.cytadex.android.activitys.auth.register;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

/**
 * T is bounded by RegisterActivity, so the constructor can write the activity's view fields
 * directly.
 */
public class RegisterActivityBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Listener and view pairs are kept only for unbind. The views are stored as plain View and
     * cast back to TextView when the watchers are removed.
     */
    private TextWatcher codeWatcher;
    private View codeView;
    private View codeButtonView;
    private View passDeleteView;
    private TextWatcher passwordWatcher;
    private View passwordView;
    private View showPassView;
    private View termsView;
    protected T target;

    public RegisterActivityBinding(T target, Finder finder, Object source, Resources res) {
        this.target = target;

        // findRequiredView fails on a missing id, and castView fails if the view is not an
        // EditText, so a layout mismatch surfaces here rather than later as a null field.
        View view = finder.findRequiredView(source, R.id.register_et_code, "field 'registerEtCode' and method 'isEnabledBtnEnter'");
        target.registerEtCode = finder.castView(view, R.id.register_et_code, "field 'registerEtCode'", EditText.class);
        this.codeView = view;
        this.codeWatcher = new CodeTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(this.codeWatcher);
        view = finder.findRequiredView(source, R.id.register_et_password, "field 'registerEtPassword' and method 'isEnabledBtnEnter'");
        target.registerEtPassword = finder.castView(view, R.id.register_et_password, "field 'registerEtPassword'", EditText.class);
        this.passwordView = view;
        this.passwordWatcher = new PasswordTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(this.passwordWatcher);
        // btnCode is cast as a TextView, not a Button, and its clicks go through CodeClickListener
        // to onCodeClick.
        view = finder.findRequiredView(source, R.id.register_btn_code, "field 'btnCode' and method 'onCodeClick'");
        target.btnCode = finder.castView(view, R.id.register_btn_code, "field 'btnCode'", TextView.class);
        this.codeButtonView = view;
        view.setOnClickListener(new CodeClickListener(this, target));
        // Views fetched with findRequiredViewAsType, such as btnEnter, get no listener, so unbind
        // only has to clear their fields.
        target.btnEnter = finder.findRequiredViewAsType(source, R.id.register_btn_next, "field 'btnEnter'", Button.class);
        view = finder.findRequiredView(source, R.id.register_pass_btn_del, "field 'btnPassDel' and method 'onBtnDeleteEditText'");
        target.btnPassDel = finder.castView(view, R.id.register_pass_btn_del, "field 'btnPassDel'", ImageView.class);
        this.passDeleteView = view;
        view.setOnClickListener(new DeleteClickListener(this, target));
        target.inputPasswordLL = finder.findRequiredViewAsType(source, R.id.input_password_ll, "field 'inputPasswordLL'", RelativeLayout.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.titleSpend = finder.findRequiredViewAsType(source, R.id.title_code_spend, "field 'titleSpend'", TextView.class);
        target.youPhoneNumber = finder.findRequiredViewAsType(source, R.id.you_phone_number, "field 'youPhoneNumber'", TextView.class);
        // The show-password and terms views are not stored in activity fields; only the binding
        // holds them, so their listeners can be removed later.
        view = finder.findRequiredView(source, R.id.register_et_show, "method 'onShowPassClick'");
        this.showPassView = view;
        view.setOnClickListener(new ShowPassClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_terms_of_service, "method 'onTermsOfServiceClick'");
        this.termsView = view;
        view.setOnClickListener(new TermsClickListener(this, target));
        // codeWaitTime is the countdown length in seconds, compared against the one-second ticks
        // in the countdown subscribers.
        target.minPassLength = res.getInteger(R.integer.password_min_length);
        target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Activity fields are nulled first, then listeners are detached from the retained views,
        // and target is cleared last to mark the binding as unbound.
        target.registerEtCode = null;
        target.registerEtPassword = null;
        target.btnCode = null;
        target.btnEnter = null;
        target.btnPassDel = null;
        target.inputPasswordLL = null;
        target.title_bar = null;
        target.titleSpend = null;
        target.youPhoneNumber = null;
        ((TextView) this.codeView).removeTextChangedListener(this.codeWatcher);
        this.codeWatcher = null;
        this.codeView = null;
        ((TextView) this.passwordView).removeTextChangedListener(this.passwordWatcher);
        this.passwordWatcher = null;
        this.passwordView = null;
        this.codeButtonView.setOnClickListener(null);
        this.codeButtonView = null;
        this.passDeleteView.setOnClickListener(null);
        this.passDeleteView = null;
        this.showPassView.setOnClickListener(null);
        this.showPassView = null;
        this.termsView.setOnClickListener(null);
        this.termsView = null;
        this.target = null;
    }
}
