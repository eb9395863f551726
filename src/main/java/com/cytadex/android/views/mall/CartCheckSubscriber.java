/*
 * Handles the purchase-limit check on the cart confirmation screen. If the response has a
 * non-empty multiLimitList or singleLimitList, it opens a CheckBuyLimitDialog stored in the
 * activity's loadingDialog. The dialog's confirm callback, CartLimitChangeListener, calls
 * modifyCartNum. With no limits it goes straight on to checkProductArea. Failures and stream
 * errors appear as replacing toasts.
 */
package com.cytadex.android.views.mall;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.util.LogUtils;

class CartCheckSubscriber extends LogSubscriber {

	final MallOrderCarConfirmActivity activity;

	CartCheckSubscriber(MallOrderCarConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object result) {
		this.checkResult((ResponseObject<ShoppingCartCheckDto>) result);
	}

	public void checkResult(ResponseObject<ShoppingCartCheckDto> result){
		LogUtils.debug("ShopCarFragment", "response-->" + result.toString());
		if (result.success) {
			if (result.result != null) {
				// && binds tighter than ||, so this reads as (multi list non-empty) or (single
				// list non-empty).
				if (result.result.multiLimitList != null
						&& !result.result.multiLimitList.isEmpty()
						|| result.result.singleLimitList != null
						&& !result.result.singleLimitList.isEmpty()) {
					LogUtils.debug(
							"ShopCarFragment",
							"response-->" + result.toString());
					activity.loadingDialog = new CheckBuyLimitDialog(
							activity, result.result);
					activity.loadingDialog.setCallback(new CartLimitChangeListener(this));
					activity.loadingDialog.show();
				} else if ((result.result.multiLimitList == null || result.result.multiLimitList
						.isEmpty())
						&& (result.result.singleLimitList == null || result.result.singleLimitList
						.isEmpty())) {
					// Both limit lists are null or empty, so nothing needs adjusting and the area
					// check runs on the list built by buildCheckAreaProduct.
					activity.checkProductArea(activity
							.buildCheckAreaProduct());
					
				}
			} else {
				// 没有限购信息，直接检查商品地区
				activity.checkProductArea(activity
						.buildCheckAreaProduct());
			}
		} else {
			ToastUtils.showReplacing(activity, result.errorMsg);
		}
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// super.onError runs first; the toast then shows the exception's toString, so the class
		// name appears too.
		ToastUtils.showReplacing(activity, e.toString());
	}
}
