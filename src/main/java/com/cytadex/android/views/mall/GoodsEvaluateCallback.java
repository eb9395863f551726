/*
 * Shows the first buyer evaluation and the evaluation count on the goods page. A successful
 * non-empty page makes linearEvaluatenu visible and binds its first entry to commentItem, limited
 * to two lines. An empty page hides the row. A failed response toasts the error and hides the row,
 * and a transport error in onError hides it as well.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.common.Evaluate;

class GoodsEvaluateCallback extends LogSubscriber {
    private final MallGoodsTopFragment fragment;

    GoodsEvaluateCallback(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        ResponsePaging<Evaluate> response = (ResponsePaging<Evaluate>) data;
        handleEvaluates(response);
    }

    public void handleEvaluates(ResponsePaging<Evaluate> response) {

        if (response.success && response.result != null) {
            if (response.result.size() > 0) {

                fragment.linearEvaluatenu.setVisibility(View.VISIBLE);
                Evaluate evaluate = response.result.get(0);
                // A null first element leaves the row visible while commentItem keeps its earlier
                // data.
                if(evaluate!=null) {
                    fragment.commentItem.setCommentMaxLines(2);
                    fragment.commentItem.setData(evaluate);
                }
            } else {
                fragment.linearEvaluatenu.setVisibility(View.GONE);
            }
            if (response.totalPages != null) {
                // totalPages is printed as the count; for example, totalPages 12 gives 买家说（12条）.
                fragment.mallGoodsEvaluatenum.setText("买家说（" +response.totalPages +"条）");
            }
            else {
                // Without totalPages, only the bare label is shown.
                fragment.mallGoodsEvaluatenum.setText("买家说");
            }
        } else {
            ToastUtils.showShort(fragment.getActivity(), response.errorMsg);
            fragment.linearEvaluatenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.linearEvaluatenu.setVisibility(View.GONE);
    }
}
