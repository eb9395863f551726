/*
 * Handles the order-submit response on the cart confirmation screen, with the dialog shown through
 * ProgressSubscriber. After checkSessionIDExpire sees the response, a successful order opens the
 * next screen for result with request code 768. A WAIT_SELLER_CONFIRM state opens
 * MallOrderPayDetailActivity. Any other state opens OrderPayActivity with the purse info and a
 * success toast.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.activitys.order.MallOrderPayDetailActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderResult;

class OrderSubmitSubscriber extends ProgressSubscriber {

	final MallOrderCarConfirmActivity activity;

	OrderSubmitSubscriber(MallOrderCarConfirmActivity activity, Dialog dialog) {
		super(dialog);
		this.activity = activity;
	}

	@Override
	public void onNext(Object result) {
		this.handleOrderResponse((ResponseObject<OrderResult>) result);
	}

	public void handleOrderResponse(ResponseObject<OrderResult> result) {
		// The session check runs on every response, failed ones included, before the result is
		// used.
		activity.checkSessionIDExpire( result);
		if (result.success && result.result != null) {
			// A null state takes the same path as any state other than WAIT_SELLER_CONFIRM: the
			// payment screen with a success toast.
			if (result.result.state != null) {
				if(result.result.state.equals("WAIT_SELLER_CONFIRM")){
					Intent intent = new Intent(activity,
							MallOrderPayDetailActivity.class);
					// The waiting-for-seller case passes only the order number, with no purse info
					// and no toast.
					intent.putExtra("ORDER_NO_EXTRA", result.result.uduiOrderNo);
					activity.startActivityForResult(intent,
							768);
				}else
				{
					Intent intent = new Intent(activity,
							OrderPayActivity.class);
					intent.putExtra("ORDER_NO_EXTRA", result.result.uduiOrderNo);
					intent.putExtra("USER_PURSE_EXTRA", activity.purseInfo);
					intent.putExtra("CITY_FLAG", 0);
					activity.startActivityForResult(intent,
							768);
					ToastUtils.showShort(activity.getApplicationContext(), "下单成功");
				}
			}else
			{
				Intent intent = new Intent(activity,
						OrderPayActivity.class);
				intent.putExtra("ORDER_NO_EXTRA", result.result.uduiOrderNo);
				intent.putExtra("USER_PURSE_EXTRA", activity.purseInfo);
				intent.putExtra("CITY_FLAG", 0);
				activity.startActivityForResult(intent,
						768);
				ToastUtils.showShort(activity.getApplicationContext(), "下单成功");
			}
		} else {
			// A failure, or a success without a result, toasts the server's errorMsg.
			ToastUtils.showShort(activity.getApplicationContext(),
					result.errorMsg);
		}
	}

}
