/*
 * Connects BundlingPhoneActivity's annotated fields to their views and routes the phone field's
 * text changes and the three clickable views into the activity's isEnabledBtnEnter and
 * onItemClick. The constructor looks up every view and attaches the listeners, keeping each
 * listened-to view so that unbind can detach it later. unbind clears the activity's view fields
 * and listeners in one pass and may only be called once.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.CircleImageView;

public class BundlingPhoneActivityUnbinder<T extends BundlingPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can remove the listeners attached in the constructor.
   */
  private View viewRegisterEtPhone;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs the exact object
   * that was added.
   */
  private TextWatcher viewRegisterEtPhoneTextWatcher;

  private View viewRegisterPhoneBtnDel;

  private View viewRegisterBtnNext;

  private View viewNextTime;

  /**
   * The required-view lookups fail at bind time if the layout lacks any of these ids. The
   * description strings name the field and method for that failure message.
   */
  public BundlingPhoneActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    View view;
    // The phone field gets a text watcher and its delete icon a click listener, and both forward
    // to the activity.
    view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone' and method 'isEnabledBtnEnter'");
    target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    viewRegisterEtPhone = view;
    // The watcher forwards onTextChanged to isEnabledBtnEnter, which shows the delete icon and
    // enables the next button as the user types.
    viewRegisterEtPhoneTextWatcher = new PhoneTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(viewRegisterEtPhoneTextWatcher);
    view = finder.findRequiredView(source, R.id.register_phone_btn_del, "field 'btnPhoneDel' and method 'onItemClick'");
    target.btnPhoneDel = finder.castView(view, R.id.register_phone_btn_del, "field 'btnPhoneDel'", ImageView.class);
    viewRegisterPhoneBtnDel = view;
    // The delete icon, next button and skip text each get their own debouncing listener, but all
    // three call onItemClick, which tells them apart by view id.
    view.setOnClickListener(new PhoneFieldClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_btn_next, "field 'btnEnter' and method 'onItemClick'");
    target.btnEnter = finder.castView(view, R.id.register_btn_next, "field 'btnEnter'", Button.class);
    viewRegisterBtnNext = view;
    view.setOnClickListener(new NextButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.next_time, "field 'nextTime' and method 'onItemClick'");
    target.nextTime = finder.castView(view, R.id.next_time, "field 'nextTime'", TextView.class);
    viewNextTime = view;
    view.setOnClickListener(new NextTimeClickListener(this, target));
    target.userInfoAvatar = finder.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", CircleImageView.class);
    target.uersNikename = finder.findRequiredViewAsType(source, R.id.uers_nikename, "field 'uersNikename'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of dereferencing the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.registerEtPhone = null;
    target.btnPhoneDel = null;
    target.btnEnter = null;
    target.nextTime = null;
    target.userInfoAvatar = null;
    target.uersNikename = null;

    ((TextView) viewRegisterEtPhone).removeTextChangedListener(viewRegisterEtPhoneTextWatcher);
    viewRegisterEtPhoneTextWatcher = null;
    viewRegisterEtPhone = null;
    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    viewRegisterPhoneBtnDel.setOnClickListener(null);
    viewRegisterPhoneBtnDel = null;
    viewRegisterBtnNext.setOnClickListener(null);
    viewRegisterBtnNext = null;
    viewNextTime.setOnClickListener(null);
    viewNextTime = null;

    this.target = null;
  }
}
