/*
 * Decides from a ResponseObject<Integer> whether order submission must first ask for an image
 * code.
 */
package com.cytadex.android.views.mall;

import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;

class CheckCodeSubscriber extends LogSubscriber {

	final MallOrderCarConfirmActivity activity;

	CheckCodeSubscriber(MallOrderCarConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object result) {
		this.handleCheckCodeResponse((ResponseObject<Integer>) result);
	}

	public void handleCheckCodeResponse(final ResponseObject<Integer> result) {
		// A failed response or a null result toasts the server message and stops, so nothing is
		// submitted.
		if (!result.success||result.result==null) {
			ToastUtils.showShort(activity.getApplicationContext(),
					result.errorMsg);
		} else {
			activity.vouchersTotal = result.result;
			Log.e("checkCode",activity.vouchersTotal+"");
			// The value is stored in vouchersTotal first. A value of 1 opens imageCodeDialog; any
			// other value clears imageCode and submits the order at once.
			if(activity.vouchersTotal==1)
			{
				activity.imageCodeDialog.show();
			}else
			{
				activity.imageCode = "";
				activity.submitOrder();
			}
		
		}
	}

}
