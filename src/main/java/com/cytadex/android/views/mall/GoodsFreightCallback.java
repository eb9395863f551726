/*
 * Updates the freight text on the goods page from a product-check response. When the result
 * carries text, that text replaces mallGoodsFreight, txt_freight is hidden and mallGoodsFreight
 * takes the text color of the goods name. When it carries none, and also on a transport error, the
 * old text and color are written back. A failed response changes nothing.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.CheckJdProductResponse;

class GoodsFreightCallback extends LogSubscriber {
    private final MallGoodsTopFragment fragment;

    GoodsFreightCallback(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        ResponseObject<CheckJdProductResponse> response = (ResponseObject<CheckJdProductResponse>) data;
        handleFreight(response);
    }

    public void handleFreight(ResponseObject<CheckJdProductResponse> response) {

        if (response.success) {
            // The current text, visibility and color are read first, so that the null-result
            // branch can write back the same values.
            String freight = fragment.mallGoodsFreight.getText().toString();
            int freightVisibility = fragment.txt_freight.getVisibility();
            int freightTextColor = fragment.txt_freight.getCurrentTextColor();
            // On success, response.result must be non-null, because getResult() is called on it
            // directly.
            if (response.result.getResult() != null) {
                fragment.mallGoodsFreight.setText(response.result.getResult());
                fragment.txt_freight.setVisibility(View.GONE);
                fragment.mallGoodsFreight.setTextColor(fragment.mallGoodsName.getCurrentTextColor());
            } else {
                fragment.mallGoodsFreight.setText(freight);
                // VISIBLE stays VISIBLE, while any other value, such as INVISIBLE, becomes GONE.
                freightVisibility = freightVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
                fragment.txt_freight.setVisibility(freightVisibility);
                fragment.txt_freight.setTextColor(freightTextColor);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The same write-back as the null-result branch, but mallGoodsFreight's text is left
        // untouched.
        super.onError(e);
        int freightVisibility = fragment.txt_freight.getVisibility();
        int freightTextColor = fragment.txt_freight.getCurrentTextColor();
        freightVisibility = freightVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
        fragment.txt_freight.setVisibility(freightVisibility);
        fragment.txt_freight.setTextColor(freightTextColor);
    }
}
