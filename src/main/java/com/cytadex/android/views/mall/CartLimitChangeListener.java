/*
 * Bridges CheckBuyLimitDialog's confirm callback to the cart screen. The confirmed quantity
 * changes go unchanged to modifyCartNum on the activity held by the CartCheckSubscriber that
 * created this listener.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;

import java.util.List;

class CartLimitChangeListener implements CheckBuyLimitDialog.ModifyCallback {

	final CartCheckSubscriber subscriber;

	CartLimitChangeListener(CartCheckSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onModifyConfirmed(
			List<ModifyCartGoodNumBatchItem> items) {
		subscriber.activity.modifyCartNum(items);
	}
}
