/*
 * Binds MallOrderCarConfirmActivity's views and click handlers in the manner of a ButterKnife view
 * binding. The constructor looks up each required view through the Finder, writes it into the
 * target's fields, and attaches three debounced click listeners that call back into the target.
 * unbind clears those fields and listeners. The constructor must run before the target uses its
 * view fields, and unbind may run only once.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.listview.LinearLayoutForListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class MallOrderCarConfirmActivityBinding<T extends MallOrderCarConfirmActivity>
		implements Unbinder {
	/**
	 * unbind sets this to null, and that null is what marks the binding as cleared.
	 */
	protected T target;

	/**
	 * The clickable views are kept here so unbind can detach their listeners after the target's
	 * fields have been cleared.
	 */
	private View addressView;

	private View confirmButton;

	private View emptyAddressButton;

	public MallOrderCarConfirmActivityBinding(final T target,
											  Finder finder, Object source) {
		this.target = target;

		// findRequiredViewAsType fails if the view is missing or has the wrong type; the
		// description string names the field in that error.
		target.titleBar = finder.findRequiredViewAsType(source,
				R.id.title_bar, "field 'titleBar'", TitleBar.class);
		target.mallConfirmorderUname = finder
				.findRequiredViewAsType(source,
						R.id.mall_confirmorder_uname,
						"field 'mallConfirmorderUname'", TextView.class);
		target.mallConfirmorderUtelphone = finder
				.findRequiredViewAsType(source,
						R.id.mall_confirmorder_utelphone,
						"field 'mallConfirmorderUtelphone'", TextView.class);
		View view;
		// This view serves both as a field and as a click target. It is found once as a plain View
		// and then cast, and the description names both the field and selectAddressClick.
		view = finder.findRequiredView(source,
				R.id.mall_confirmorder_selectadress,
				"field 'mallConfirmorderSelectadress' and method 'selectAddressClick'");
		target.mallConfirmorderSelectadress = finder.castView(view,	R.id.mall_confirmorder_selectadress,
						"field 'mallConfirmorderSelectadress'",
						RelativeLayout.class);
		addressView = view;
		// Each listener gets this binding and the target, and forwards its clicks to the target's
		// own handler method.
		view.setOnClickListener(new SelectAddressClickListener(this, target));
		target.mallConfirmorderAdress = finder
				.findRequiredViewAsType(source,
						R.id.mall_confirmorder_adress,
						"field 'mallConfirmorderAdress'", TextView.class);

		view = finder.findRequiredView(source,
				R.id.mall_confirmorder_confirmbtn,
				"field 'mallConfirmorderConfirmbtn' and method 'onconfirmClick'");
		target.mallConfirmorderConfirmbtn = finder.castView(view,
				R.id.mall_confirmorder_confirmbtn,
				"field 'mallConfirmorderConfirmbtn'", TextView.class);
		confirmButton = view;
		view.setOnClickListener(new ConfirmClickListener(this, target));

		target.mallConfirmorderBottomTotalpay = finder
				.findRequiredViewAsType(source,
						R.id.mall_confirmorder_bottom_totalpay,
						"field 'mallConfirmorderBottomTotalpay'",
						PriceView.class);

		view = finder.findRequiredView(source,
				R.id.mall_confirmorder_emptyadressbtn,
				"field 'emptyadressbtn' and method 'onEmptyAddressClick'");
		target.emptyadressbtn = finder.castView(view,
				R.id.mall_confirmorder_emptyadressbtn,
				"field 'emptyadressbtn'", RelativeLayout.class);
		emptyAddressButton = view;
		view.setOnClickListener(new EmptyAddressClickListener(this, target));

		target.listView = finder.findRequiredViewAsType(source,
				R.id.order_form_list_view, "field 'listView'",
				LinearLayoutForListView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws at once instead of failing later on null views.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.titleBar = null;
		target.mallConfirmorderUname = null;
		target.mallConfirmorderUtelphone = null;
		target.mallConfirmorderSelectadress = null;
		target.mallConfirmorderAdress = null;
		target.mallConfirmorderConfirmbtn = null;
		target.mallConfirmorderBottomTotalpay = null;
		target.emptyadressbtn = null;
		target.listView = null;
		// Listeners are removed before the references are dropped, so these views no longer hold
		// listeners that point at the activity.
		addressView.setOnClickListener(null);
		addressView = null;
		confirmButton.setOnClickListener(null);
		confirmButton = null;
		emptyAddressButton.setOnClickListener(null);
		emptyAddressButton = null;
		this.target = null;
	}
}
