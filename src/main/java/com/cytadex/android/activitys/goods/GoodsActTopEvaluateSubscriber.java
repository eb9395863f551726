/*
 * Applies an evaluation-count response to a GoodsActTopFragment. On success it writes the count
 * into the fragment's rete label and evaluateNum field; otherwise it shows the response's errorMsg
 * as a short toast.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ProductEvaluate;

class GoodsActTopEvaluateSubscriber extends LogSubscriber<ResponseObject<ProductEvaluate>>
{
    final GoodsActTopFragment fragment;

    GoodsActTopEvaluateSubscriber(GoodsActTopFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponseObject<ProductEvaluate> response)
    {
        handleEvaluate(response);
    }

    /**
     * A successful response with a null count sets evaluateNum to 0 but leaves the label's text as
     * it was, and a failed response leaves evaluateNum unchanged. For example, a count of 12 gives
     * the label prefix followed by 12 in full-width parentheses, and sets evaluateNum to 12.
     */
    public void handleEvaluate(ResponseObject<ProductEvaluate> productEvaluateResponseObject)
    {
        if ((productEvaluateResponseObject.success) && (productEvaluateResponseObject.result != null))
        {
            if (productEvaluateResponseObject.result.count != null)
            {
                fragment.rete.setText("商品评价（" + productEvaluateResponseObject.result.count + "）");
                fragment.evaluateNum = productEvaluateResponseObject.result.count;
            }
            else
            {
                fragment.evaluateNum = 0;
            }
        }
        else
        {
            ToastUtils.showShort(fragment.getContext(), productEvaluateResponseObject.errorMsg);
        }
    }

}
