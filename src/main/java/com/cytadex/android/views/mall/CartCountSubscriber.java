/*
 * Updates the cart-count badge, activity.cartnum, on the goods list from a
 * ResponseObject<Integer>. A failed response, a count of zero or below, or a stream error hides
 * the badge. A successful response with a null count leaves the badge as it was.
 */
package com.cytadex.android.views.mall;

import android.util.TypedValue;
import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CartCountSubscriber extends LogSubscriber {

    final NewMallGoodListActivity activity;

    CartCountSubscriber(NewMallGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result){
        this.handleCartCount((ResponseObject<Integer>) result);
    }

    public void handleCartCount(ResponseObject<Integer> result){
        if (!result.success){
            activity.cartnum.setVisibility(View.GONE);
        } else {
            if(result.result != null) {
                if(result.result > 0){
                    // Counts of 100 or more are capped as "99+" in a smaller 8sp font. For
                    // example, 150 shows 99+ while 42 shows "42" at 9sp.
                    if (result.result>= 100){
                        activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                        activity.cartnum.setText("99+");
                    }else {
                        activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        activity.cartnum.setText(String.valueOf(result.result));
                    }
                    activity.cartnum.setVisibility(View.VISIBLE);
                } else {
                    activity.cartnum.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.cartnum.setVisibility(View.GONE);
    }
}
