/*
 * Applies the search configuration returned by the server to the home title bar and web mall view,
 * and broadcasts the hint text as a TextHolder event. The hint falls back to a fixed prompt when
 * the server's words are empty or the response failed.
 */
package com.cytadex.android.views.home.page;

import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.event.TextHolder;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.LFloor;

import org.greenrobot.eventbus.EventBus;

class SearchInfoCallback extends LogSubscriber {
    final MallHomePageFragment fragment;

    SearchInfoCallback(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        updateSearchInfo((ResponseObject<LFloor>) t);
    }

    public void updateSearchInfo(ResponseObject<LFloor> res) {
        if (res.success && res.result != null) {
            fragment.titleBar.setSearchInfo(TextUtils.isEmpty(res.result.getShowWords()) ?
                    "请输入你想搜索的内容" : res.result.getShowWords());
            EventBus.getDefault().post(new TextHolder(TextUtils.isEmpty(res.result.getShowWords()) ? "请输入你想搜索的内容" : res.result.getShowWords()));
            // The title bar is shown only when isShow equals 1; a failed response leaves its
            // visibility unchanged.
            fragment.titleBar.setVisibility(res.result.getIsShow() == 1 ? View.VISIBLE : View.GONE);
            fragment.homeWebMallView.setSearchInfo(res.result);
        } else {
            fragment.titleBar.setSearchInfo("请输入你想搜索的内容");
        }
    }
}
