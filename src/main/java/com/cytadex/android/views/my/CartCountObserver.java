/*
 * Shows the cart count on the fragment's badge. A failed reply, an error, or a count of zero or
 * less hides the badge. Counts of 100 or more show as 99+, so 100 shows 99+ and 7 shows 7. A null
 * count leaves the badge as it was.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CartCountObserver extends LogSubscriber<ResponseObject<Integer>> {
    final MyCollectGoodFragment fragment;

    CartCountObserver(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponseObject<Integer> response) {
        handleCartCount(response);
    }

    public void handleCartCount(ResponseObject<Integer> response) {
        if (!response.success) {
            fragment.tvGoodCartNum.setVisibility(View.GONE);
        } else {
            if (response.result != null) {
                if (response.result > 0) {
                    if (response.result >= 100)
                        fragment.tvGoodCartNum.setText("99+");
                    else
                        fragment.tvGoodCartNum.setText(String.valueOf(response.result));
                    fragment.tvGoodCartNum.setVisibility(View.VISIBLE);
                } else {
                    fragment.tvGoodCartNum.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, and then the badge is hidden.
        super.onError(e);
        fragment.tvGoodCartNum.setVisibility(View.GONE);
    }


}
