package com.cytadex.android.views.my;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.user.AwardResponse;

/**
 * Applies one rewards page to the list, the commission total and the empty or non-empty layouts.
 */
class MyRewardCallback extends ProgressSubscriber{
    final MyRewardFragment fragment;
    MyRewardCallback(MyRewardFragment fragment, Dialog dialog){
        super(dialog);
        this.fragment=fragment;
    }

    @Override
    public void onNext(Object o) {
        this.handleResponse((AwardResponse)o);
    }
    /**
     * A null or empty result finishes the load with no more items and shows the empty layout only
     * when no rewards are loaded, leaving the paging and the total untouched.
     */
    public void handleResponse(AwardResponse response){
        if(response.success){
            if(response.result!=null&&response.result.size()>0){
                // Paging is set before onFinishLoading, so hasMoreItems reflects this page.
                fragment.adapter.setPaging(response.pageNo,response.totalPages);
                fragment.totalText.setText(response.totalCommissions.toString());
                fragment.listView.onFinishLoading(fragment.adapter.hasMoreItems(),response.result);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.noEmptyLayout.setVisibility(View.VISIBLE);
            }else{
                fragment.listView.onFinishLoading(false,null);
                if(fragment.adapter.getCount()==0){
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.noEmptyLayout.setVisibility(View.GONE);
                }
            }
        }else{
            // On failure the list still completes with no items, and the error message is only
            // logged.
            fragment.listView.onFinishLoading(fragment.adapter.hasMoreItems(),null);
            Log.e("TAG",response.errorMsg);
        }
    }
}
