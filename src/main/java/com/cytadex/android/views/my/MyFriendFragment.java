/*
 * Shows the user's friends as a paged list with friend and ticket counts, or an empty layout with
 * an invite button when there are none. onCreateView looks up the views, wires the adapter and
 * paging listener, and then requests the first page. Later pages are requested whenever the list
 * calls loadNextPage. Responses go to MyFriendCallback, which writes into this fragment's
 * package-private fields, and onDestroyView drops the pending request.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.user.MyfriendAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;

public class MyFriendFragment extends Fragment implements PagingListener {

    PagingListView listView;
    MyfriendAdapter adapter;
    TextView friendNumView,couponNumView;
    LinearLayout emptyLayout,noEmptyLayout;
    Button emptyButton;
    private View rootView;
    private rx.Subscription friendsSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.myfriend_frgment,container,false);
        listView=(PagingListView)rootView.findViewById(R.id.my_myfriend_listview);
        friendNumView=(TextView)rootView.findViewById(R.id.my_myfriends_friendnum);
        couponNumView=(TextView)rootView.findViewById(R.id.my_myfriends_couponnum);
        emptyLayout=(LinearLayout)rootView.findViewById(R.id.myfriend_empty);
        noEmptyLayout=(LinearLayout)rootView.findViewById(R.id.myfriend_noempty);
        emptyButton=(Button)rootView.findViewById(R.id.my_myfriend_emptybtn);
        // setupList must run first, because loadNextPage reads adapter.getNextPage and the adapter
        // is created there.
        setupList();
        this.loadNextPage();
        return rootView;
    }
    public void setupList() {
        listView.setPagingView(new PagingView(getContext()));
        adapter = new MyfriendAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnPagingListener(this);
        emptyButton.setOnClickListener(new MyFriendInviteListener(this));

    }
    @Override
    public void loadNextPage() {
        // Without a network only a toast is shown. No request starts, so the list gets no
        // onFinishLoading for this call.
        if(!AppUtils.isNetworkAvailable(UDuiApp.getInstance(),false)){
            ToastUtils.showReplacing(UDuiApp.getInstance(),"无网络连接");
        }else{
            // The request runs on the io scheduler and delivers on the main thread, since the
            // callback changes views. Each call replaces the stored subscription, so only the
            // latest request can be cancelled.
            friendsSubscription = ApiClient.getInstance().getUserApi().getFriends(adapter.getNextPage())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MyFriendCallback(this,new LoadingDialog(getContext())));
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late response from reaching the callback after the views it writes
        // to are gone.
        if (friendsSubscription != null) {
            friendsSubscription.unsubscribe();
            friendsSubscription = null;
        }
        super.onDestroyView();

    }
}
