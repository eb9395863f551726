/*
 * Feeds one page of withdrawal records into the record screen's paging list, with paging numbers
 * taken from the reply.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.order.WithdrawRecordList;

    class WithdrawRecordSubscriber extends LogSubscriber {
        final WithdrawRecordAct activity;

        WithdrawRecordSubscriber(WithdrawRecordAct activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Object result) {
            ResponsePaging<WithdrawRecordList> response = (ResponsePaging<WithdrawRecordList>) result;
            showRecords(response);
        }
        public void showRecords(final ResponsePaging<WithdrawRecordList> list) {
            // A failed reply only shows the error and never calls onFinishLoading.
            if (!list.success) {
                ToastUtils.showShort(activity, list.errorMsg);
            } else {
                // setPaging has to run before hasMoreItems is read on the next line, so the list
                // is told about more pages using this reply's page number and total.
                activity.adapter.setPaging(list.pageNo, list.totalPages);
                activity.pagingListView.onFinishLoading(activity.adapter.hasMoreItems(), list.result);
            }
        }
    }
