/*
 * Binds RegisterOneTypeActivity's views. The constructor resolves each required view into the
 * activity's fields, adds a TextWatcher to the phone field and attaches click listeners to three
 * views; unbind undoes all of this. References to the views with listeners are kept in private
 * fields so unbind can detach them after nulling the activity's fields. Unlike
 * RegisterActivityBinding, it reads no resources.
 */
package com.cytadex.android.activitys.auth.register;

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

public class RegisterOneTypeActivityBinding<T extends RegisterOneTypeActivity> implements Unbinder {
    /**
     * View and watcher references are retained only so that unbind can remove the listeners.
     */
    private View phoneView;
    private TextWatcher phoneWatcher;
    private View phoneDeleteView;
    private View imageAuthView;
    private View serviceTextView;

    protected T target;

    public RegisterOneTypeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // The phone field gets a text watcher and its delete icon a click listener; unbind removes
        // both.
        View view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone' and method 'isEnabledBtnEnter'");
        target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
        this.phoneView = view;
        this.phoneWatcher = new PhoneTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(this.phoneWatcher);
        // rl is the layout that LayoutVisibleSubscriber and OneTypeSendCodeSubscriber switch to
        // VISIBLE.
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // OneTypeSendCodeSubscriber reads imageEtCode as the phoneCode extra it passes to
        // RegisterActivity.
        target.imageEtCode = finder.findRequiredViewAsType(source, R.id.image_et_code, "field 'imageEtCode'", EditText.class);
        // Each lookup fails fast through ButterKnife if the id is missing or the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.image_auth_code, "field 'imageAuthCode' and method 'onItemClick'");
        // imageAuthCode both receives clicks and displays the captcha bitmap set by
        // OneTypeImageCodeSubscriber.
        target.imageAuthCode = finder.castView(view, R.id.image_auth_code, "field 'imageAuthCode'", ImageView.class);
        this.imageAuthView = view;
        view.setOnClickListener(new OneTypeFirstItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_terms_of_service, "field 'service_textlink' and method 'onItemClick'");
        target.service_textlink = finder.castView(view, R.id.register_terms_of_service, "field 'service_textlink'", TextView.class);
        this.serviceTextView = view;
        view.setOnClickListener(new OneTypeSecondItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_phone_btn_del, "field 'btnPhoneDel' and method 'onItemClick'");
        target.btnPhoneDel = finder.castView(view, R.id.register_phone_btn_del, "field 'btnPhoneDel'", ImageView.class);
        this.phoneDeleteView = view;
        view.setOnClickListener(new PhoneItemClickListener(this, target));
        // btnEnter gets no listener here, so unbind only clears its field.
        target.btnEnter = finder.findRequiredViewAsType(source, R.id.register_btn_next, "field 'btnEnter'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is nulled at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.title_bar = null;
        target.registerEtPhone = null;
        target.rl = null;
        target.imageEtCode = null;
        target.imageAuthCode = null;
        target.service_textlink = null;
        target.btnPhoneDel = null;
        target.btnEnter = null;
        ((TextView) this.phoneView).removeTextChangedListener(this.phoneWatcher);
        this.phoneWatcher = null;
        this.phoneView = null;
        this.phoneDeleteView.setOnClickListener(null);
        this.phoneDeleteView = null;
        this.imageAuthView.setOnClickListener(null);
        this.imageAuthView = null;
        this.serviceTextView.setOnClickListener(null);
        this.serviceTextView = null;
        this.target = null;
    }
}
