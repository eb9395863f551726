/*
 * Binds the widgets of a LoginView to its fields and attaches click listeners, then undoes both on
 * unbind. The constructor looks each view up in source through the Finder, and a missing required
 * id makes the lookup fail. The eight views that get a listener are also kept in private fields,
 * so unbind can detach the listeners later. unbind clears every field on the target, removes the
 * listeners and drops the target, so a second call throws IllegalStateException. Each listener
 * receives both this binder and the target.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

/**
 * T is bounded by LoginView so the constructor can assign LoginView's fields directly. target
 * stays non-null from construction until unbind.
 */
public class LoginViewBinder<T extends LoginView> implements Unbinder {
  protected T target;

  /**
   * Holds the view with id my_parter_one, which takes the click, not the login_view_avatar image
   * bound to the target. nameView likewise holds text_right rather than login_view_name.
   */
  private View avatarView;

  private View nameView;

  private View bindPhoneView;

  private View settingView;

  private View collectionView;

  private View voucherView;

  private View accountView;

  private View messageView;

  public LoginViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For the first two clickable views, a separate display widget is bound next to them, so the
    // click area and the shown avatar or name are different views.
    view = finder.findRequiredView(source, R.id.my_parter_one, "method 'toUserinfo'");
    target.loginViewAvatar = finder.findRequiredViewAsType(source, R.id.login_view_avatar, "field 'loginViewAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new LoginUserinfoClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.text_right, "method 'toUserinfo'");
    target.loginViewName = finder.findRequiredViewAsType(source, R.id.login_view_name, "field 'loginViewName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new LoginUserinfoClickListener2(this, target));
    // From here on the clicked view and the bound field are the same view. castView checks its
    // type under the id it was found by.
    view = finder.findRequiredView(source, R.id.to_bundingphone, "field 'toBundingphone' and method 'onViewClicked'");
    target.toBundingphone = finder.castView(view, R.id.to_bundingphone, "field 'toBundingphone'", LinearLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new LoginViewClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.my_seting, "field 'mySeting' and method 'onViewClicked'");
    target.mySeting = finder.castView(view, R.id.my_seting, "field 'mySeting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new LoginViewClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = finder.castView(view, R.id.my_collection, "field 'myCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new LoginViewClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.my_vocher, "field 'myVocher' and method 'onViewClicked'");
    target.myVocher = finder.castView(view, R.id.my_vocher, "field 'myVocher'", LinearLayout.class);
    voucherView = view;
    view.setOnClickListener(new LoginViewClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.my_account, "field 'myAccount' and method 'onViewClicked'");
    target.myAccount = finder.castView(view, R.id.my_account, "field 'myAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new LoginViewClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'");
    target.myMessage = finder.castView(view, R.id.my_message, "field 'myMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new LoginViewClickListener6(this, target));
    // These five widgets are only displayed, so they get no listener and no private field.
    // NoticeNumSubscriber and PurseInfoSubscriber write into four of them.
    target.myCollectText = finder.findRequiredViewAsType(source, R.id.my_collect_text, "field 'myCollectText'", TextView.class);
    target.myVocherText = finder.findRequiredViewAsType(source, R.id.my_vocher_text, "field 'myVocherText'", TextView.class);
    target.myAccountText = finder.findRequiredViewAsType(source, R.id.my_account_text, "field 'myAccountText'", TextView.class);
    target.myMessageText = finder.findRequiredViewAsType(source, R.id.my_message_text, "field 'myMessageText'", TextView.class);
    target.noReadNotice = finder.findRequiredViewAsType(source, R.id.noRead_notice, "field 'noReadNotice'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after a first unbind it is null, so a repeated call fails
    // here instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginViewAvatar = null;
    target.loginViewName = null;
    target.toBundingphone = null;
    target.mySeting = null;
    target.myCollection = null;
    target.myVocher = null;
    target.myAccount = null;
    target.myMessage = null;
    target.myCollectText = null;
    target.myVocherText = null;
    target.myAccountText = null;
    target.myMessageText = null;
    target.noReadNotice = null;

    // Each listener is set to null before its view reference is dropped. Each listener holds this
    // binder and the target, and would otherwise stay reachable from the view.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    // Cleared last, so the null check above marks the binder as spent only once all else is
    // released.
    this.target = null;
  }
}
