/*
 * Lists purse records page by page in a paging list that shows the ll_show layout when it is
 * empty. onCreate sets up the adapter, the paging footer and this activity as paging listener,
 * then loads the first page if isLogin is true. Each loadNextPage asks for the adapter's next page
 * of 14 records, flagged by whether the TAG extra equals 1, and RechargeRecordsSubscriber handles
 * the result with a loading dialog.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.user.MyPurseListAdapter;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;

public class RechargeRecordsAct extends UDuiActivity implements PagingListener {
    /**
     * Intent key for an int; only the value 1 turns the flag on, and a missing extra reads as -1.
     */
    public static final String EXTRA_TAG = "TAG";
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.my_udui_list)
    PagingListView myUduiList;

    MyPurseListAdapter purseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_recharge_records);

        title_bar.setOnBackClickListener(new RechargeRecordsCloseListener(this));

        if (getIntent().getIntExtra(EXTRA_TAG, -1) == 1) {
            purseAdapter = new MyPurseListAdapter(this);
        } else {
            purseAdapter = new MyPurseListAdapter(this);
        }
        myUduiList.setEmptyView(llShow);
        myUduiList.setPagingView(new PagingView(this));
        myUduiList.setAdapter(purseAdapter);
        myUduiList.setOnPagingListener(this);
        // 检测授权，并根据结果判断是否登录
        if (isLogin()) {
            loadNextPage();
        }

    }

    /**
     * Runs once from onCreate and again whenever the paging list, which has this activity as its
     * listener, asks for more. Offline it only shows a toast and requests no page.
     */
    @Override
    public void loadNextPage() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            boolean tagged = getIntent().getIntExtra(EXTRA_TAG, -1) == 1;
            // The page number comes from the adapter rather than from a field here; 14 is the page
            // size.
            ApiClient.getInstance().getPurseApi().listPurseRecords(tagged, purseAdapter.getNextPage(), 14)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RechargeRecordsSubscriber(this, new LoadingDialog(this)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
