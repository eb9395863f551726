/*
 * Wires BundlingPhoneTwoActivity's views and listeners in the constructor and undoes that wiring
 * in unbind. Each required view is looked up in source through the Finder and stored on the
 * target. The code field gets a CodeTextWatcher and the send-code button gets a
 * SendCodeClickListener2, and both call back into the activity. The views holding those listeners
 * are kept here so unbind can detach them, and unbind may run only once per instance.
 */
package com.cytadex.android.activitys.auth.bundling;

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

public class BundlingPhoneTwoActivityUnbinder<T extends BundlingPhoneTwoActivity> implements Unbinder {

    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    private TextWatcher codeWatcher;

    private View codeEditView;

    private View sendCodeView;

    /**
     * Each findRequired call fails if the id is absent from source, and puts the quoted
     * description in its message. The wait time is read from an integer resource, not from a view.
     */
    public BundlingPhoneTwoActivityUnbinder(T target, Finder finder, Object source, Resources res) {
        this.target = target;

        View view;
        target.tvYourPhoneNum = finder.findRequiredViewAsType(source, R.id.you_phone_number, "field 'tvYourPhoneNum'", TextView.class);
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.titleSpend = finder.findRequiredViewAsType(source, R.id.title_code_spend, "field 'titleSpend'", TextView.class);
        target.phoneCode = finder.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", TextView.class);
        view = finder.findRequiredView(source, R.id.register_et_code, "field 'registerEtCode' and method 'isEnabledBtnEnter'");
        target.registerEtCode = finder.castView(view, R.id.register_et_code, "field 'registerEtCode'", EditText.class);
        codeEditView = view;
        // The watcher forwards every text change in the code field to the activity's
        // isEnabledBtnEnter.
        codeWatcher = new CodeTextWatcher(this,target);
        ((TextView) view).addTextChangedListener(codeWatcher);
        target.lineCode = finder.findRequiredView(source, R.id.line_code, "field 'lineCode'");
        view = finder.findRequiredView(source, R.id.register_btn_code, "field 'registerBtnCode' and method 'sendPhoneCode'");
        target.registerBtnCode = finder.castView(view, R.id.register_btn_code, "field 'registerBtnCode'", Button.class);
        sendCodeView = view;
        // A debounced listener; each click it lets through calls the activity's sendPhoneCode.
        view.setOnClickListener(new SendCodeClickListener2(this,target));
        target.passwordText = finder.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextView.class);
        target.inputPasswordLL = finder.findRequiredViewAsType(source, R.id.input_password_ll, "field 'inputPasswordLL'", RelativeLayout.class);
        target.registerPassBtnDel = finder.findRequiredViewAsType(source, R.id.register_pass_btn_del, "field 'registerPassBtnDel'", ImageView.class);
        target.registerBtnShowPass = finder.findRequiredViewAsType(source, R.id.register_btn_show_pass, "field 'registerBtnShowPass'", ImageView.class);
        target.registerTermsOfService = finder.findRequiredViewAsType(source, R.id.register_terms_of_service, "field 'registerTermsOfService'", TextView.class);
        target.registerBtnNext = finder.findRequiredViewAsType(source, R.id.register_btn_next, "field 'registerBtnNext'", Button.class);
        target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because target is cleared at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvYourPhoneNum = null;
        target.titleBar = null;
        target.titleSpend = null;
        target.phoneCode = null;
        target.registerEtCode = null;
        target.lineCode = null;
        target.registerBtnCode = null;
        target.passwordText = null;
        target.inputPasswordLL = null;
        target.registerPassBtnDel = null;
        target.registerBtnShowPass = null;
        target.registerTermsOfService = null;
        target.registerBtnNext = null;
        ((TextView) codeEditView).removeTextChangedListener(codeWatcher);
        codeWatcher = null;
        codeEditView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        this.target = null;
    }
}
