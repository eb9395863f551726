/*
 * Lists notices in a paging list wrapped in a refresh layout. onCreate sets the layout, registers
 * back and refresh listeners, builds the adapter and item listeners, then requests a page through
 * refreshNotices. loadNextPage serves both that call and the PagingListener callback: it asks the
 * notice service for adapter.getNextPage() with 20 items and lets MyNoticeObserver, given a
 * LoadingDialog, handle the reply. onDestroy cancels the last request if it is still running.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.user.MyNoticeAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.my.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyNoticeAct extends UDuiActivity implements PagingListener {

    MyNoticeAdapter adapter;

    @BindView(R.id.plv_my_messages)
    PagingListView plvMyMessages;
    @BindView(R.id.title_bar_my_messages)
    TitleBar titleBar;
    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout appRefreshLayout;

    List<NoticeBean.ModuleBean> notices;

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_messages);
        titleBar.setOnBackClickListener(new MyNoticeBackListener(this));
        notices = new ArrayList<>();

        appRefreshLayout.setRefreshLayoutListener(new MyNoticeRefreshListener(this));

        this.setupViews();
        this.refreshNotices();
    }

    /**
     * Has no reset step: it only calls loadNextPage, so the page requested is whatever
     * adapter.getNextPage() reports at that moment.
     */
    final void refreshNotices() {
        loadNextPage();
    }

    private void setupViews() {
        titleBar.setTitleName("我的消息");

        adapter = new MyNoticeAdapter(this);
        plvMyMessages.setPagingView(new PagingView(this));
        plvMyMessages.setAdapter(adapter);
        plvMyMessages.setOnPagingListener(this);

        adapter.setListener(new MyNoticeItemActionListener(this));
        plvMyMessages.setOnItemClickListener(new MyNoticeListItemClickListener(this));
    }

    /**
     * Holds only the most recent request; each loadNextPage overwrites it, so onDestroy can cancel
     * only the latest one.
     */
    private Subscription subscription;

    @Override
    public void loadNextPage() {
        // When offline, every loading state is closed: the paging list gets onFinishLoading(false,
        // null), and both the refresh and load-more indicators stop, so nothing keeps spinning.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            plvMyMessages.onFinishLoading(false, null);
            appRefreshLayout.finishRefresh();
            appRefreshLayout.finishLoadMore();
            return;
        }
        final int size = 20;

        subscription = ApiClient.getInstance()
                .getNoticeService()
                .getNoticeList(adapter.getNextPage(), size)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNoticeObserver(this, new LoadingDialog(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics event R014 is logged on every resume.
        StatisticsTracker.getInstance(this).trackEvent("R014",StatisticsTracker.getInstance(this).getEvnCode(),null,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
