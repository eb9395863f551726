/*
 * Binds the one-type forgot-password screen's views into the activity's fields and attaches their
 * listeners, then reverses both in unbind. The constructor fetches each view through the Finder
 * and stores it on the target. It also keeps a private reference to each view that got a listener,
 * so unbind can detach it. The phone field gets a PhoneTextWatcher, while the delete button, image
 * auth-code view and terms link each get a debounced listener that calls the activity's
 * onItemClick.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ForgetPasswordOneTypeActivityBinder<T extends ForgetPasswordOneTypeActivity> implements Unbinder {
  protected T target;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  private View phoneDeleteView;

  private View authCodeView;

  private View termsView;

  /**
   * findRequiredView and findRequiredViewAsType fail at once when an id is missing from the
   * layout, so no field is left null; the description string only names the field or method in
   * that error.
   */
  public ForgetPasswordOneTypeActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // Fetched as a plain View because the same reference is cast into the target field and also
    // kept for adding, and later removing, the watcher.
    view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone' and method 'isEnabledBtnEnter'");
    target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new PhoneTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imageEtCode = finder.findRequiredViewAsType(source, R.id.image_et_code, "field 'imageEtCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.image_auth_code, "field 'imageAuthCode' and method 'onItemClick'");
    target.imageAuthCode = finder.castView(view, R.id.image_auth_code, "field 'imageAuthCode'", ImageView.class);
    authCodeView = view;
    view.setOnClickListener(new AuthCodeClickListener(this, target));
    target.service_ll = finder.findRequiredViewAsType(source, R.id.service_ll, "field 'service_ll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.register_phone_btn_del, "field 'btnPhoneDel' and method 'onItemClick'");
    target.btnPhoneDel = finder.castView(view, R.id.register_phone_btn_del, "field 'btnPhoneDel'", ImageView.class);
    phoneDeleteView = view;
    view.setOnClickListener(new PhoneClickListener(this, target));
    target.btnEnter = finder.findRequiredViewAsType(source, R.id.register_btn_next, "field 'btnEnter'", Button.class);
    // The terms link only needs its click listener, so no target field receives it.
    view = finder.findRequiredView(source, R.id.register_terms_of_service, "method 'onItemClick'");
    termsView = view;
    view.setOnClickListener(new TermsClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.registerEtPhone = null;
    target.rl = null;
    target.imageEtCode = null;
    target.imageAuthCode = null;
    target.service_ll = null;
    target.btnPhoneDel = null;
    target.btnEnter = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    authCodeView.setOnClickListener(null);
    authCodeView = null;
    termsView.setOnClickListener(null);
    termsView = null;

    // Clearing target last is what makes the guard above trip on a repeat call.
    this.target = null;
  }
}
