/*
 * Connects the settings layout to SettingsActivity. The constructor looks up each required view,
 * stores six of them in the activity's fields, and gives the clickable ones a listener that
 * forwards to an activity method. Each clickable view is also kept in a private field so that
 * unbind can detach its listener later. unbind is meant to be called once after construction: it
 * clears the activity fields, removes the listeners and drops the target, and a second call
 * throws.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.MineItemView;

public class SettingsBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each view field below holds a listener set in the constructor; keeping the views lets unbind
   * remove exactly those listeners.
   */
  private View clearItemView;

  private View versionItemView;

  private View logoutView;

  private View feedbackView;

  private View safeItemView;

  private View recommendItemView;

  private View aboutItemView;

  private View evaluateItemView;

  private View guaranteeItemView;

  private View feedbackItemView;

  public SettingsBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finder fails for a missing required view and uses the description string in its message; the
    // two switches are only stored in the activity and get no listener.
    target.mySettingBtnImage = finder.findRequiredViewAsType(source, R.id.my_setting_btn_image, "field 'mySettingBtnImage'", SwitchButton.class);
    target.mySettingBtnNotify = finder.findRequiredViewAsType(source, R.id.my_setting_btn_notify, "field 'mySettingBtnNotify'", SwitchButton.class);
    // When a view needs both a field and a click, it is looked up once, cast to the field's type,
    // and then the same view gets the listener.
    view = finder.findRequiredView(source, R.id.my_setting_btn_clear, "field 'mySettingClear' and method 'onBtnClearClick'");
    target.mySettingClear = finder.castView(view, R.id.my_setting_btn_clear, "field 'mySettingClear'", MineItemView.class);
    clearItemView = view;
    view.setOnClickListener(new ClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_setting_btn_version, "field 'mySettingVersion' and method 'onBtnVersionClick'");
    target.mySettingVersion = finder.castView(view, R.id.my_setting_btn_version, "field 'mySettingVersion'", MineItemView.class);
    versionItemView = view;
    view.setOnClickListener(new VersionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_setting_btn_logout, "field 'btnLogout' and method 'onBtnLogoutClick'");
    target.btnLogout = finder.castView(view, R.id.my_setting_btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.my_setting_btn_feedback, "method 'onBtnFeedback'");
    feedbackView = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
    // The six rows from here on have no activity field and are all described as going to
    // onBtnClick; the listeners that pass the clicked view let that one method tell the rows
    // apart.
    view = finder.findRequiredView(source, R.id.set_item_safe, "method 'onBtnClick'");
    safeItemView = view;
    view.setOnClickListener(new SafeItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.set_item_recommend_friends, "method 'onBtnClick'");
    recommendItemView = view;
    view.setOnClickListener(new RecommendItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.set_item_about, "method 'onBtnClick'");
    aboutItemView = view;
    view.setOnClickListener(new AboutItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.set_item_evaluate, "method 'onBtnClick'");
    evaluateItemView = view;
    view.setOnClickListener(new SettingsBtnClickHandler(this, target));
    view = finder.findRequiredView(source, R.id.set_item_service_guaranteet, "method 'onBtnClick'");
    guaranteeItemView = view;
    view.setOnClickListener(new SettingsBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.set_item_feedback, "method 'onBtnClick'");
    feedbackItemView = view;
    view.setOnClickListener(new FeedbackItemClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySettingBtnImage = null;
    target.mySettingBtnNotify = null;
    target.mySettingClear = null;
    target.mySettingVersion = null;
    target.btnLogout = null;
    target.title_bar = null;

    // Listeners are removed before the fields are dropped, because these fields are the only
    // references kept to those views.
    clearItemView.setOnClickListener(null);
    clearItemView = null;
    versionItemView.setOnClickListener(null);
    versionItemView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    safeItemView.setOnClickListener(null);
    safeItemView = null;
    recommendItemView.setOnClickListener(null);
    recommendItemView = null;
    aboutItemView.setOnClickListener(null);
    aboutItemView = null;
    evaluateItemView.setOnClickListener(null);
    evaluateItemView = null;
    guaranteeItemView.setOnClickListener(null);
    guaranteeItemView = null;
    feedbackItemView.setOnClickListener(null);
    feedbackItemView = null;

    this.target = null;
  }
}
