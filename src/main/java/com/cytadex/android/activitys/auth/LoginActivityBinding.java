/*
 * Connects the login screen's views to LoginActivity through ButterKnife's Finder. The constructor
 * looks up each required view by id and stores the typed ones in the activity's fields. It then
 * attaches a text watcher or a debounced click listener to each view, keeping every view and
 * watcher so that unbind can detach them. unbind clears the activity fields, removes every watcher
 * and listener, and nulls target. A second unbind therefore throws.
 */
package com.cytadex.android.activitys.auth;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.MyEditText;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder
{
    /**
     * Set in the constructor and nulled only at the end of unbind, so a null value marks a cleared
     * binding.
     */
    protected T target;

    /**
     * Each view is kept beside its listener because unbind must detach listeners from these same
     * views. removeTextChangedListener only removes the exact watcher instance that was added.
     */
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View passwordView;
    private TextWatcher passwordTextWatcher;
    private View phoneDeleteView;
    private View passwordDeleteView;
    private View registerView;
    private View closeView;
    private View showPasswordView;
    private View forgetPasswordView;
    private View weixinView;
    private View qqView;
    private View weiboView;

    public LoginActivityBinding(final T target, Finder finder, Object source)
    {
        this.target = target;

        View view;
        // findRequiredView fails if source has no view with this id, and the description string
        // goes into that error. The same view is then cast to MyEditText for the field.
        view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginPhone' and method 'isEnabledBtnEnter'");
        target.loginPhone = finder.castView(view, R.id.login_et_phone, "field 'loginPhone'", MyEditText.class);
        phoneView = view;
        // Both the phone watcher and the password watcher call isEnabledBtnEnter, so every edit in
        // either field re-runs that check.
        phoneTextWatcher = new PhoneTextWatcher( this, target);
        ((TextView) view).addTextChangedListener( phoneTextWatcher);
        view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginPassword' and method 'isEnabledBtnEnter'");
        target.loginPassword = finder.castView(view, R.id.login_et_password, "field 'loginPassword'", MyEditText.class);
        passwordView = view;
        passwordTextWatcher = new PasswordTextWatcher( this, target);
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        // The enter button is only stored in a field. Nothing here attaches a click listener to
        // it.
        target.btnEnter = finder.findRequiredViewAsType(source, R.id.login_btn_enter, "field 'btnEnter'", Button.class);
        view = finder.findRequiredView(source, R.id.login_phone_btn_del, "field 'btnPhoneDel' and method 'onBtnDeleteEditText'");
        target.btnPhoneDel = finder.castView(view, R.id.login_phone_btn_del, "field 'btnPhoneDel'", ImageView.class);
        phoneDeleteView = view;
        view.setOnClickListener( new PhoneDeleteClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_pass_btn_del, "field 'btnPassDel' and method 'onBtnDeleteEditText'");
        target.btnPassDel = finder.castView(view, R.id.login_pass_btn_del, "field 'btnPassDel'", ImageView.class);
        passwordDeleteView = view;
        view.setOnClickListener( new PasswordDeleteClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_btn_register, "method 'onRegisterClick'");
        registerView = view;
        view.setOnClickListener( new RegisterClickListener( this, target));
        // The close view shares onBtnDeleteEditText with the two delete buttons, but it is not
        // stored in any activity field.
        view = finder.findRequiredView(source, R.id.guanbi, "method 'onBtnDeleteEditText'");
        closeView = view;
        view.setOnClickListener( new CloseClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_pass_btn_show, "method 'onShowPassClick'");
        showPasswordView = view;
        view.setOnClickListener( new ShowPasswordClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_btn_forget_password, "method 'onForgetPasswodClick'");
        forgetPasswordView = view;
        view.setOnClickListener( new ForgetPasswordClickListener( this, target));
        // The Weixin, QQ and Weibo buttons each get their own listener instance, and all three
        // call onShareSDKLogin.
        view = finder.findRequiredView(source, R.id.login_btn_weixin, "method 'onShareSDKLogin'");
        weixinView = view;
        view.setOnClickListener( new WeixinLoginClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_btn_qq, "method 'onShareSDKLogin'");
        qqView = view;
        view.setOnClickListener( new QqLoginClickListener( this, target));
        view = finder.findRequiredView(source, R.id.login_btn_weibo, "method 'onShareSDKLogin'");
        weiboView = view;
        view.setOnClickListener( new WeiboLoginClickListener( this, target));
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // Calling unbind twice reaches this throw, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the activity drop its references to the views once the binding
        // is cleared.
        target.loginPhone = null;
        target.loginPassword = null;
        target.btnEnter = null;
        target.btnPhoneDel = null;
        target.btnPassDel = null;

        ((TextView) phoneView).removeTextChangedListener( phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        ((TextView) passwordView).removeTextChangedListener( passwordTextWatcher);
        passwordTextWatcher = null;
        passwordView = null;
        // Setting the click listener to null breaks each view's reference to a listener that holds
        // the activity.
        phoneDeleteView.setOnClickListener( null);
        phoneDeleteView = null;
        passwordDeleteView.setOnClickListener( null);
        passwordDeleteView = null;
        registerView.setOnClickListener( null);
        registerView = null;
        closeView.setOnClickListener( null);
        closeView = null;
        showPasswordView.setOnClickListener( null);
        showPasswordView = null;
        forgetPasswordView.setOnClickListener( null);
        forgetPasswordView = null;
        weixinView.setOnClickListener( null);
        weixinView = null;
        qqView.setOnClickListener( null);
        qqView = null;
        weiboView.setOnClickListener( null);
        weiboView = null;

        // Done last, so an exception partway through leaves target set and a retried unbind passes
        // the guard.
        this.target = null;
    }
}
