/*
 * Shows the user's rewards as a paged list with a total, or an empty layout with an invite button
 * when there are none. Views are looked up and the list is wired before the first page is
 * requested. Later pages are requested whenever the list calls loadNextPage. MyRewardCallback
 * receives each page and writes into the package-private fields, and onDestroyView cancels the
 * pending request.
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
import com.cytadex.android.adapter.user.MyrewardAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;

public class MyRewardFragment extends Fragment implements PagingListener {
    PagingListView listView;
    MyrewardAdapter adapter;
    TextView totalText;
    LinearLayout emptyLayout,noEmptyLayout;
    Button emptyButton;
    private View rootView;
    private rx.Subscription awardsSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.myreward_frgment,container,false);
        listView=(PagingListView)rootView.findViewById(R.id.my_myreward_listview);
        totalText=(TextView)rootView.findViewById(R.id.my_myrewardnum);
        emptyLayout=(LinearLayout)rootView.findViewById(R.id.myreward_empty);
        noEmptyLayout=(LinearLayout)rootView.findViewById(R.id.myreward_noempty);
        emptyButton=(Button)rootView.findViewById(R.id.my_myreward_emptybtn);
        setupList();
        // This must follow setupList, because the page number comes from the adapter created
        // there.
        this.loadNextPage();
        return rootView;
    }
    public void setupList() {
        listView.setPagingView(new PagingView(getContext()));
        adapter = new MyrewardAdapter(getContext());
        listView.setAdapter(adapter);
        // Registering this fragment makes the list call loadNextPage when it needs more rows.
        listView.setOnPagingListener(this);
        emptyButton.setOnClickListener(new MyRewardInviteListener(this));

    }
    @Override
    public void loadNextPage() {
        // With no network a toast replaces the request, so nothing is loaded and no callback runs.
        if(!AppUtils.isNetworkAvailable(UDuiApp.getInstance(),false)){
            ToastUtils.showReplacing(UDuiApp.getInstance(),"无网络连接");
        }else{
            // Only the most recent request is kept for cancelling, since each call overwrites this
            // field.
            awardsSubscription = ApiClient.getInstance().getUserApi().getAwards(adapter.getNextPage())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MyRewardCallback(this, new LoadingDialog(getContext())));
        }
    }
    @Override
    public void onDestroyView() {
        // Cancelling here keeps a response from writing into views that no longer belong to a live
        // layout.
        if (awardsSubscription != null) {
            awardsSubscription.unsubscribe();
            awardsSubscription = null;
        }
        super.onDestroyView();

    }
}
