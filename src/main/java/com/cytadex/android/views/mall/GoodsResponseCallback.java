/*
 * Receives the goods detail response for MallGoodsTopFragment and logs its result. On success it
 * stores the result in fragment.goods before it calls bindGoodsData, so the binding reads the new
 * goods.
 */
package com.cytadex.android.views.mall;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;

class GoodsResponseCallback extends LogSubscriber {
    private final MallGoodsTopFragment fragment;

    GoodsResponseCallback(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        ResponseObject<Goods> response = (ResponseObject<Goods>) data;
        handleResponse(response);
    }

    public void handleResponse(ResponseObject<Goods> response) {

        LogUtils.error("MallGoodsTopFragment","getGoods:response" + response.result);
        // A failed response leaves fragment.goods and the views as they were.
        if (response.success) {
            fragment.goods = response.result;
            fragment.bindGoodsData();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; super.onError is not called, so any handling in
        // LogSubscriber.onError is skipped for this request.
        LogUtils.error("MallGoodsTopFragment","getGoods:response" + e.toString());
    }
}
