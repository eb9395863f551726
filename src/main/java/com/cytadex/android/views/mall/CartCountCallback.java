/*
 * Updates the cart badge from a cart-count reply. The badge is hidden on a failed reply, on a
 * stream error and for counts of zero or less, and shows the count otherwise.
 */
package com.cytadex.android.views.mall;

import android.util.TypedValue;
import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CartCountCallback extends LogSubscriber {

    final MallGoodListActivity activity;

    CartCountCallback(MallGoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showCartCount((ResponseObject) o);
    }

    public void showCartCount(ResponseObject<Integer> result) {
        if (!result.success) {
            this.activity.cartnum.setVisibility(View.GONE);
        } else {
            if (result.result != null) {
                if (result.result > 0) {
                    // Counts of 100 or more read "99+" at 8sp, and smaller positive counts show
                    // the number at 9sp; for example 150 gives "99+" and 42 gives "42". A
                    // successful reply with a null count leaves the badge as it was.
                    if (result.result >= 100) {
                        this.activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                        this.activity.cartnum.setText("99+");
                    } else {
                        this.activity.cartnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        this.activity.cartnum.setText(String.valueOf(result.result));
                    }
                    this.activity.cartnum.setVisibility(View.VISIBLE);
                } else {
                    this.activity.cartnum.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.cartnum.setVisibility(View.GONE);
    }
}
