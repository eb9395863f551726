/*
 * Handles the server response to an add-to-cart request from NewMallGoodListActivity. onNext casts
 * the emitted object to Response and passes it to handleAddCartResult. That method either sends a
 * logged-out user to LoginActivity, toasts the server error, or closes the norms dialog and toasts
 * success.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartResultSubscriber extends LogSubscriber {

	final NewMallGoodListActivity activity;

	AddToCartResultSubscriber(NewMallGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object result) {
		// The cast throws ClassCastException if the stream emits anything other than a Response.
		this.handleAddCartResult((Response) result);
	}

	/**
	 * Login is checked after both failed and successful responses. normsDialog is used without a null check,
	 * so it must already have been created.
	 */
	public void handleAddCartResult(Response result) {
		if (!result.success) {
			if (!activity.isLogin()) {
				Intent intent = new Intent(activity, LoginActivity.class);
				// LoginActivity is started for result with request code 1, and the bottom-to-top
				// transition runs right after the start call.
				activity.startActivityForResult(intent, 1);
				activity.animBottomToTop();
			} else {
				ToastUtils.showShort(activity, result.errorMsg);
			}
		} else {
			if (!activity.isLogin()) {
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivityForResult(intent, 1);
				activity.animBottomToTop();
			} else {
				// The dialog is dismissed only while it is showing, so a success that arrives
				// after the user has closed it just shows the toast.
				if(activity.normsDialog.isShowing()) activity.normsDialog.dismiss();
				ToastUtils.showShort(activity, "成功加入购物车");
			}
		}
	}
}
