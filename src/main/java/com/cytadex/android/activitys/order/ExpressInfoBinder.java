/*
 * Binds the seven views of the express-info screen onto fields of an ExpressInfoActivity through
 * the ButterKnife Finder, and nulls them on unbind. Each lookup is required, so a layout missing
 * any of these ids fails during construction. No listeners are installed, so unbind only clears
 * the fields and the target. A second unbind throws because target is already null.
 */
package com.cytadex.android.activitys.order;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ExpressInfoBinder<T extends ExpressInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Fields are written straight into target, so they must be non-private on the activity.
   */
  public ExpressInfoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.myExpressinfoName = finder.findRequiredViewAsType(source, R.id.my_expressinfo_name, "field 'myExpressinfoName'", TextView.class);
    target.myExpressinfoTelphone = finder.findRequiredViewAsType(source, R.id.my_expressinfo_telphone, "field 'myExpressinfoTelphone'", TextView.class);
    target.myExpressinfoAdress = finder.findRequiredViewAsType(source, R.id.my_expressinfo_adress, "field 'myExpressinfoAdress'", TextView.class);
    target.myExpressinfoOrdernum = finder.findRequiredViewAsType(source, R.id.my_expressinfo_ordernum, "field 'myExpressinfoOrdernum'", TextView.class);
    target.myExpressinfoCompany = finder.findRequiredViewAsType(source, R.id.my_expressinfo_company, "field 'myExpressinfoCompany'", TextView.class);
    target.myExpressinfoListview = finder.findRequiredViewAsType(source, R.id.my_expressinfo_listview, "field 'myExpressinfoListview'", ListView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myExpressinfoName = null;
    target.myExpressinfoTelphone = null;
    target.myExpressinfoAdress = null;
    target.myExpressinfoOrdernum = null;
    target.myExpressinfoCompany = null;
    target.myExpressinfoListview = null;
    target.title_bar = null;

    this.target = null;
  }
}
