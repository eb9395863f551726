/*
 * Handles the response to removing cart items on the confirmation screen, with the given dialog
 * shown through ProgressSubscriber. On success it passes items to removeEmptyCartItems, closes
 * loadingDialog, and acts on the returned list. An empty list finishes the activity; otherwise the
 * adapter is refreshed and the area check runs again.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

import java.util.List;

class CartItemRemoveSubscriber extends ProgressSubscriber {

	final MallOrderCarConfirmActivity activity;
	final List items;

	CartItemRemoveSubscriber(MallOrderCarConfirmActivity activity, Dialog dialog,
							 List items) {
		super(dialog);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onNext(Object result) {
		this.handleRemoveResponse((ResponseObject) result);
	}

	public void handleRemoveResponse(ResponseObject result) {
		if (result.success) {
			List list = activity.removeEmptyCartItems(items);
			if(activity.loadingDialog != null) activity.loadingDialog.dismiss();
			// An empty remaining list leaves nothing to confirm, so the activity is finished
			// instead of showing an empty order.
			if(list.isEmpty()) {
				activity.finish();
			}else{
				activity.adapter.setItems(list);
				activity.checkProductArea(activity
						.buildCheckAreaProduct());
			}
			
		} else {
			ToastUtils.showReplacing(activity, result.errorMsg);
		}
	}

	@Override
	public void onError(Throwable e) {
		// Stream errors show the exception's toString as a replacing toast.
		ToastUtils.showReplacing(activity, e.toString());
	}
}
