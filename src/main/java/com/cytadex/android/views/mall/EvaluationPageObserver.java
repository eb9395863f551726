/*
 * Receives a page of product evaluations, appends it to the activity's paging list and shows the
 * total evaluation count in a formatted header. The class extends ProgressSubscriber using the
 * dialog passed to its constructor. onNext casts the response and calls showEvaluationPage.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.common.Evaluate;

class EvaluationPageObserver extends ProgressSubscriber {
    final GoodsEvaluationListActivity activity;

    EvaluationPageObserver(GoodsEvaluationListActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponsePaging<Evaluate> responseObject = (ResponsePaging<Evaluate>) o;
        showEvaluationPage(responseObject);
    }

    public void showEvaluationPage(ResponsePaging<Evaluate> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            if (responseObject.result.size() > 0) {
                Log.e("EvaluateList ", "" + responseObject.result.size());
                // setPaging runs first because hasMoreItems is read right after it in the same
                // call. An empty page skips both calls but still updates the header.
                activity.adapter.setPaging(responseObject.pageNo, responseObject.totalPages);
                activity.listView.onFinishLoading(activity.adapter.hasMoreItems(), responseObject.result);
            }
            // A null totalCount shows 0 in the header rather than the text "null" that string
            // concatenation would produce.
            if (responseObject.totalCount != null) {
                activity.total.setText(Html.fromHtml("买家说  （已有<font size='24px' color='#FF2772'>" + responseObject.totalCount + "</font>人评价）"));
            } else {
                activity.total.setText(Html.fromHtml("买家说  （已有<font size='24px' color='#FF2772'>0</font>人评价）"));
            }
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
