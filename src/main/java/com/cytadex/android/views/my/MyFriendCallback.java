/*
 * Applies one page of the friend list, requested by MyFriendFragment.loadNextPage, to that
 * fragment's views. The dialog given to ProgressSubscriber shows progress during the request.
 * onNext casts each emission to FriendResponse and passes it to handleResponse, which reads and
 * writes the fragment's package-private adapter, list, counters and two alternating layouts.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.user.FriendResponse;

class MyFriendCallback extends ProgressSubscriber{
    final MyFriendFragment fragment;
    MyFriendCallback(MyFriendFragment fragment, Dialog dialog){
        super(dialog);
        this.fragment=fragment;
    }
    @Override
    public void onNext(Object o) {
        this.handleResponse((FriendResponse) o);
    }
    /**
     * A null or empty result finishes the load with no more items and shows the empty layout only
     * when no friends are loaded, leaving the paging and the counts untouched.
     */
    public void handleResponse(FriendResponse response){
        if(response.success){
            if(response.result!=null&&response.result.size()>0){
                // Recording the page numbers first lets hasMoreItems on the next line answer for
                // the page just received.
                fragment.adapter.setPaging(response.pageNo,response.totalPages);
                fragment.listView.onFinishLoading(fragment.adapter.hasMoreItems(),response.result);
                // Both counters call toString, so giveTickets and totalCount must be present
                // whenever a result list is.
                fragment.couponNumView.setText(response.giveTickets.toString());
                fragment.friendNumView.setText(response.totalCount.toString());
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
            // Unlike the empty-result branch, which passes false, a failure passes the adapter's
            // current hasMoreItems and leaves both layouts as they were.
            fragment.listView.onFinishLoading(fragment.adapter.hasMoreItems(),null);
            Log.e("TAG",response.errorMsg);
        }
    }
}
