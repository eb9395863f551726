/*
 * Handles the evaluation-count response for the product fragment. On failure it shows the server's
 * error message as a short toast. On success it writes the count into the evaluation label and
 * stores it in the fragment's evaluateCount field.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ProductEvaluate;

class EvaluateCountSubscriber extends LogSubscriber {
  final RedPackageInfoFirstFra fragment;

  EvaluateCountSubscriber(RedPackageInfoFirstFra fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object value) {
    handleEvaluateCount((ResponseObject<ProductEvaluate>) value);
  }

  public void handleEvaluateCount(ResponseObject<ProductEvaluate> responseObject) {
    if (!responseObject.success) {
      ToastUtils.showShort(fragment.getContext(), responseObject.errorMsg);
    }else {
      if (!TextUtils.isEmpty(responseObject.result.count.toString())) {
        fragment.textEvaluateAmount.setText("商品评价(" + responseObject.result.count + ")");
        fragment.evaluateCount = responseObject.result.count;
      }else {
        // This fallback leaves the label text as it was and only resets the stored count to zero.
        fragment.evaluateCount = 0;
      }
    }
  }
}
