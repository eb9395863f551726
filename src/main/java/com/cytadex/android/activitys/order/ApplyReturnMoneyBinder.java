/*
 * Binds the views of the return-money screen onto fields of an ApplyReturnMoenyActivity and later
 * clears them. The constructor looks up each required view through the ButterKnife Finder and
 * casts it to its field's type. Three views (the cause text, the apply button and the add-photo
 * area) are also kept, and each gets a debounced listener that calls back into the activity.
 * unbind pairs with one construction: it nulls every bound field, removes those three listeners
 * and drops the target.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class ApplyReturnMoneyBinder<T extends ApplyReturnMoenyActivity> implements Unbinder {
  protected T target;

  /**
   * These views hold listeners installed by the constructor and are kept on the binder so unbind
   * can detach them.
   */
  private View causeView;
  private View applyButtonView;
  private View addPhotoView;

  /**
   * Fields are assigned directly on target, so they must not be private on the activity.
   */
  public ApplyReturnMoneyBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.returnmoenyGoodImg = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_img, "field 'returnmoenyGoodImg'", ImageView.class);
    target.returnmoenyGoodName = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_name, "field 'returnmoenyGoodName'", TextView.class);
    target.returnmoenyGoodSpec = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_spec, "field 'returnmoenyGoodSpec'", TextView.class);
    target.returnmoenyGoodPrice = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_price, "field 'returnmoenyGoodPrice'", PriceView.class);
    target.returnmoenyGoodVours = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_vours, "field 'returnmoenyGoodVours'", TextView.class);
    target.returnmoenyGoodNum = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_num, "field 'returnmoenyGoodNum'", TextView.class);
    // The cause view is looked up once and then cast, so one lookup serves both the field and its
    // click handler. The description names both for the Finder's error if the view is absent.
    View causeViewLocal = finder.findRequiredView(source, R.id.returnmoeny_good_cause, "field 'returnmoenyGoodCause' and method 'onCauseClick'");
    target.returnmoenyGoodCause = finder.castView(causeViewLocal, R.id.returnmoeny_good_cause, "field 'returnmoenyGoodCause'", TextView.class);
    causeView = causeViewLocal;
    causeViewLocal.setOnClickListener(new ApplyCauseClickListener(this, target));
    target.returnmoenyGoodMoney = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_money, "field 'returnmoenyGoodMoney'", TextView.class);
    target.returnmoenyGoodExplain = finder.findRequiredViewAsType(source, R.id.returnmoeny_good_explain, "field 'returnmoenyGoodExplain'", EditText.class);
    View applyButtonViewLocal = finder.findRequiredView(source, R.id.returnmoeny_good_applybtn, "field 'returnmoenyGoodApplybtn' and method 'onApplyClick'");
    target.returnmoenyGoodApplybtn = finder.castView(applyButtonViewLocal, R.id.returnmoeny_good_applybtn, "field 'returnmoenyGoodApplybtn'", Button.class);
    applyButtonView = applyButtonViewLocal;
    applyButtonViewLocal.setOnClickListener(new ApplyButtonClickListener(this, target));
    target.returnMoneyAdd = finder.findRequiredViewAsType(source, R.id.return_money_add, "field 'returnMoneyAdd'", ImageView.class);
    // The add-photo area has no field on the activity and is bound only for its click listener.
    View addPhotoViewLocal = finder.findRequiredView(source, R.id.returnmoeny_good_addphotoll, "method 'onAddPhoto'");
    addPhotoView = addPhotoViewLocal;
    addPhotoViewLocal.setOnClickListener(new AddPhotoClickListener(this, target));
    target.imageAdd1 = finder.findRequiredViewAsType(source, R.id.image_add1, "field 'imageAdd1'", ImageView.class);
    target.imageAdd2 = finder.findRequiredViewAsType(source, R.id.image_add2, "field 'imageAdd2'", ImageView.class);
    target.imageAdd3 = finder.findRequiredViewAsType(source, R.id.image_add3, "field 'imageAdd3'", ImageView.class);
    target.llReturnMoney = finder.findRequiredViewAsType(source, R.id.ll_return_money, "field 'llReturnMoney'", LinearLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnmoenyGoodImg = null;
    target.returnmoenyGoodName = null;
    target.returnmoenyGoodSpec = null;
    target.returnmoenyGoodPrice = null;
    target.returnmoenyGoodVours = null;
    target.returnmoenyGoodNum = null;
    target.returnmoenyGoodCause = null;
    target.returnmoenyGoodMoney = null;
    target.returnmoenyGoodExplain = null;
    target.returnmoenyGoodApplybtn = null;
    target.returnMoneyAdd = null;
    target.imageAdd1 = null;
    target.imageAdd2 = null;
    target.imageAdd3 = null;
    target.llReturnMoney = null;
    target.title_bar = null;

    // Removing the listeners breaks the views' references to them, and each listener holds both
    // this binder and the activity.
    causeView.setOnClickListener(null);
    causeView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;

    this.target = null;
  }
}
