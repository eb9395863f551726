/*
 * Wires the return-goods application screen to its activity. The constructor finds each required
 * view by ID and stores it in the activity's fields. For the type, cause, add-photo and submit
 * views it also installs debounced listeners that call back into the activity. Those four views
 * are kept in private fields because unbind must detach their listeners after it has nulled the
 * activity's references. Construction and unbind form a one-shot pair: unbind throws if the
 * bindings were already cleared.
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

/**
 * 申请退货
 */
public class ApplyReturnGoodActivityBinder<T extends com.cytadex.android.activitys.order.ApplyReturnGoodActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other three View
   * fields serve the same purpose for their views.
   */
  private View returnGoodTypeView;

  private View returnGoodCauseView;

  private View returnGoodAddphotobtnView;

  private View returnGoodApplybtnView;

  public ApplyReturnGoodActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast for the activity field,
    // remembered in a private field, and then given its listener.
    View view;
    target.returnGoodImg = finder.findRequiredViewAsType(source, R.id.return_good_img, "field 'returnGoodImg'", ImageView.class);
    target.returnGoodName = finder.findRequiredViewAsType(source, R.id.return_good_name, "field 'returnGoodName'", TextView.class);
    target.returnGoodSpec = finder.findRequiredViewAsType(source, R.id.return_good_spec, "field 'returnGoodSpec'", TextView.class);
    target.returnGoodPrice = finder.findRequiredViewAsType(source, R.id.return_good_price, "field 'returnGoodPrice'", PriceView.class);
    target.returnGoodVours = finder.findRequiredViewAsType(source, R.id.return_good_vours, "field 'returnGoodVours'", TextView.class);
    target.returnGoodNum = finder.findRequiredViewAsType(source, R.id.return_good_num, "field 'returnGoodNum'", TextView.class);
    // The description names both the field and the handler method, so an error about a missing
    // view says which binding failed.
    view = finder.findRequiredView(source, R.id.return_good_type, "field 'returnGoodType' and method 'onReturnTypeClick'");
    // castView throws if the found view is not a TextView, so the widget type in the layout must
    // match the field's type.
    target.returnGoodType = finder.castView(view, R.id.return_good_type, "field 'returnGoodType'", TextView.class);
    returnGoodTypeView = view;
    // The listener gets this binder and the activity and forwards each accepted click to
    // onReturnTypeClick.
    view.setOnClickListener(new ReturnTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.return_good_cause, "field 'returnGoodCause' and method 'onReturnCaseClick'");
    target.returnGoodCause = finder.castView(view, R.id.return_good_cause, "field 'returnGoodCause'", TextView.class);
    returnGoodCauseView = view;
    view.setOnClickListener(new ReturnCaseClickListener(this, target));
    target.returnGoodMoney = finder.findRequiredViewAsType(source, R.id.return_good_money, "field 'returnGoodMoney'", TextView.class);
    target.returnGoodExplain = finder.findRequiredViewAsType(source, R.id.return_good_explain, "field 'returnGoodExplain'", EditText.class);
    view = finder.findRequiredView(source, R.id.return_good_addphotobtn, "field 'returnGoodAddphotobtn' and method 'addPhotoClick'");
    target.returnGoodAddphotobtn = finder.castView(view, R.id.return_good_addphotobtn, "field 'returnGoodAddphotobtn'", ImageView.class);
    returnGoodAddphotobtnView = view;
    // The add-photo button uses AddPhotoClickListener2, which forwards clicks to addPhotoClick.
    view.setOnClickListener(new AddPhotoClickListener2(this, target));
    // The three preview slots are plain fields; the upload subscribers make them visible and fill
    // them once a server path comes back.
    target.imageAdd1 = finder.findRequiredViewAsType(source, R.id.image_add1, "field 'imageAdd1'", ImageView.class);
    target.imageAdd2 = finder.findRequiredViewAsType(source, R.id.image_add2, "field 'imageAdd2'", ImageView.class);
    target.imageAdd3 = finder.findRequiredViewAsType(source, R.id.image_add3, "field 'imageAdd3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.return_good_applybtn, "field 'returnGoodApplybtn' and method 'onApplyClick'");
    target.returnGoodApplybtn = finder.castView(view, R.id.return_good_applybtn, "field 'returnGoodApplybtn'", Button.class);
    returnGoodApplybtnView = view;
    view.setOnClickListener(new ApplyClickListener(this, target));
    target.addimglinear = finder.findRequiredViewAsType(source, R.id.return_good_addlinear, "field 'addimglinear'", LinearLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnGoodImg = null;
    target.returnGoodName = null;
    target.returnGoodSpec = null;
    target.returnGoodPrice = null;
    target.returnGoodVours = null;
    target.returnGoodNum = null;
    target.returnGoodType = null;
    target.returnGoodCause = null;
    target.returnGoodMoney = null;
    target.returnGoodExplain = null;
    target.returnGoodAddphotobtn = null;
    target.imageAdd1 = null;
    target.imageAdd2 = null;
    target.imageAdd3 = null;
    target.returnGoodApplybtn = null;
    target.addimglinear = null;
    target.title_bar = null;

    // Listeners are detached before the views are dropped, so the views no longer reach the
    // activity through their listeners.
    returnGoodTypeView.setOnClickListener(null);
    returnGoodTypeView = null;
    returnGoodCauseView.setOnClickListener(null);
    returnGoodCauseView = null;
    returnGoodAddphotobtnView.setOnClickListener(null);
    returnGoodAddphotobtnView = null;
    returnGoodApplybtnView.setOnClickListener(null);
    returnGoodApplybtnView = null;

    this.target = null;
  }
}
