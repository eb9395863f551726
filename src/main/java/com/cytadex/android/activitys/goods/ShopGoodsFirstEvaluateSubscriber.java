/*
 * Applies an evaluation-count response to a ShopGoodsFirstFragment. On success it writes the count
 * into the fragment's good_evalua label and evaluationCount field; otherwise it shows the
 * response's errorMsg as a short toast.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ProductEvaluate;

class ShopGoodsFirstEvaluateSubscriber extends LogSubscriber<ResponseObject<ProductEvaluate>>
{
    final ShopGoodsFirstFragment fragment;

    ShopGoodsFirstEvaluateSubscriber(ShopGoodsFirstFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponseObject<ProductEvaluate> response)
    {
        handleEvaluate(response);
    }

    /**
     * A successful response with a null count sets evaluationCount to 0 but leaves the label's
     * text as it was, and a failed response leaves evaluationCount unchanged. For example, a count
     * of 5 gives the label prefix followed by 5 in full-width parentheses, and sets
     * evaluationCount to 5.
     */
    public void handleEvaluate(ResponseObject<ProductEvaluate> productEvaluateResponseObject)
    {
        if ((productEvaluateResponseObject.success) && (productEvaluateResponseObject.result != null))
        {
            if (productEvaluateResponseObject.result.count != null)
            {
                fragment.good_evalua.setText("商品评价（" + productEvaluateResponseObject.result.count + "）");
                fragment.evaluationCount = productEvaluateResponseObject.result.count;
            }
            else
            {
                fragment.evaluationCount = 0;
            }
        }
        else
        {
            ToastUtils.showShort(fragment.getContext(), productEvaluateResponseObject.errorMsg);
        }
    }

}
