/*
 * Binds seven views of a LogoutView by resource ID, giving each one its own click listener, and
 * undoes all of it in unbind. The constructor looks every view up in source through the Finder,
 * stores it in a field and attaches a listener that holds both this binder and the target. The
 * fields exist so that unbind can later detach those listeners. unbind clears the listeners, then
 * the view references, then target; calling it a second time throws.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class LogoutViewUnbinder<T extends LogoutView> implements Unbinder {
  protected T target;

  private View loginButtonView;

  private View registerView;

  private View avatarView;

  private View collectionView;

  private View voucherView;

  private View accountView;

  private View messageView;

  /**
   * findRequiredView fails with an error naming the ID's description when the view is absent, so a
   * layout without any of these IDs stops construction.
   */
  public LogoutViewUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text is only the description used in that failure message; it does not pick the
    // listener, which is chosen on the next lines.
    view = finder.findRequiredView(source, R.id.logout_view_login, "method 'onLoginClick'");
    loginButtonView = view;
    view.setOnClickListener(new LogoutViewLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.logout_view_register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new LogoutRegisterClickListener(this, target));
    // Five IDs share the 'goToLogin' description, yet each one receives a distinct listener class.
    view = finder.findRequiredView(source, R.id.my_parter_one, "method 'goToLogin'");
    avatarView = view;
    view.setOnClickListener(new LogoutLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_collection, "method 'goToLogin'");
    collectionView = view;
    view.setOnClickListener(new LogoutLoginBannerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_vocher, "method 'goToLogin'");
    voucherView = view;
    view.setOnClickListener(new LogoutLoginLinkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_account, "method 'goToLogin'");
    accountView = view;
    view.setOnClickListener(new LogoutLoginIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_message, "method 'goToLogin'");
    messageView = view;
    view.setOnClickListener(new LogoutLoginSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener first drops the listener's references to this binder and the target
    // before the field is cleared.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    // Nulling target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
