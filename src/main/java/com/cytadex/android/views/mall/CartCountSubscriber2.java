/*
 * Shows the shopping-cart item count on the detail screen's cartnum badge, using a count response.
 * The badge is hidden whenever the count is missing, is not positive, or the request fails or
 * errors.
 */
package com.cytadex.android.views.mall;

import android.util.TypedValue;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

/**
 * =============================================
 * 描    述: goodDetail
 * =============================================
 */
class CartCountSubscriber2 extends LogSubscriber {
    final MallGoodDetailActivity activity;

    CartCountSubscriber2(MallGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        updateCartCount((ResponseObject<Integer>) o);
    }

    /**
     * A count of 99 or more is capped at the text 99+ in a smaller 7sp font. For example, 42 shows
     * as 42 at 9sp, both 99 and 150 show 99+, and 0 or a negative count hides the badge.
     */
    public void updateCartCount(ResponseObject<Integer> responseObject) {
        if (!responseObject.success) {
            activity.cartnum.setVisibility(View.INVISIBLE);
        } else if (responseObject.result != null) {
            if (responseObject.result > 0) {
                activity.cartnum.setVisibility(View.VISIBLE);
                Integer cartcount = responseObject.result;
                if (cartcount >= 99) {
                    activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                    activity.cartnum.setText("99+");
                } else {
                    activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    activity.cartnum.setText(String.valueOf(cartcount));
                }
            } else {
                activity.cartnum.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.cartnum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null message skips the toast, but the badge is hidden either way.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e.getMessage() != null) {
            ToastUtils.showShort(activity, e.getMessage());
        }
        activity.cartnum.setVisibility(View.INVISIBLE);
    }
}
