/*
 * Shows the hot-search keywords returned by the server on the search screen. onNext casts the
 * untyped result and passes it to handleHotSearch. That method stores the list on the activity and
 * shows the hot section and its labels only when the call succeeded with a non-empty list.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;

import java.util.List;

class HotSearchSubscriber extends LogSubscriber {
    final SearchActivity activity;

    HotSearchSubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        ResponseObject<List<String>> responseObject = (ResponseObject<List<String>>) t;
        handleHotSearch(responseObject);
    }

    public void handleHotSearch(ResponseObject<List<String>> responseObject) {
        if (responseObject.success && responseObject != null) {
            activity.hotKeywords = responseObject.result;
            if (activity.hotKeywords != null && activity.hotKeywords.size() > 0) {
                activity.rlSearchHot.setVisibility(View.VISIBLE);
                activity.mSearchHotList.setVisibility(View.VISIBLE);
                activity.populateLabels(activity.hotKeywords, activity.mSearchHotList, true);
            } else {
                activity.mSearchHotList.setVisibility(View.GONE);
                activity.rlSearchHot.setVisibility(View.GONE);
            }
        } else {
            // On a failed response, the server's error text is shown as a toast and the section is
            // hidden.
            ToastUtils.showReplacing(activity, responseObject.errorMsg);
            activity.mSearchHotList.setVisibility(View.GONE);
            activity.rlSearchHot.setVisibility(View.GONE);
        }
    }
}
