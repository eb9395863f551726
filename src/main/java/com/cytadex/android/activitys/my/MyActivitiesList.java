/*
 * Paged list of activities fetched for the id held in userId. onCreate finishes at once when that
 * id is negative or the user is not logged in; otherwise it attaches a loading footer, makes this
 * class the paging listener, installs an ActiesItemAdapter and requests the first page. Each
 * loadNextPage call asks listMyActivities for the adapter's next page and hands the response to
 * MyActivitiesPagingSubscriber. Setting reloadFromFirstPage makes the next call clear the adapter
 * and start over from its first page.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.paging.gridview.LoadingView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.adapter.act.ActiesItemAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.my.ActivityBean;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ************我的活动列表**************
 */

public class MyActivitiesList extends UDuiActivity implements PagingListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.activities_list_view)
    PagingListView mListView;
    @BindView(R.id.empty_activity)
    RelativeLayout empty_activity;
    /**
     * Taken from CurrentLocation's area id and sent with every page request; a negative value
     * closes the screen in onCreate.
     */
    private long userId;
    /**
     * Set by onActivityResult; consumed and reset by the next loadNextPage.
     */
    private boolean reloadFromFirstPage;
    ActiesItemAdapter adapter;
    /**
     * onItemClick reads entries by position, so this list must hold an entry for every tapped row.
     */
    List<ActivityBean.ModuleBean> activityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myactivitieslist);
        userId = CurrentLocation.getInstance().getAreaId();
        // 必须要登陆了才能进当前页面
        if (userId < 0) {
            // finish does not stop onCreate, so the remaining setup sits in the last branch; on
            // either early exit adapter stays null, which onDestroy checks for.
            ToastUtils.showShort(this, "异常");
            finish();
        } else if (!this.isLogin()) {
            finish();
        } else {
            mListView.setPagingView(new LoadingView(this));
            mListView.setOnPagingListener(this);
            adapter = new ActiesItemAdapter(this);
            mListView.setAdapter(adapter);
            loadNextPage();
            title_bar.setOnBackClickListener(new MyActivitiesCloseClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTracker.getInstance(MyActivitiesList.this).trackEvent("R004", StatisticsTracker.getInstance(MyActivitiesList.this).getEvnCode(), null, false);
    }

    @OnClick(R.id.to_go_shopping)
    void onGoShopingClick() {
        // Returns result code 777 to the caller with no data, then closes.
        setResult(777);
        finish();
    }

    @Override
    public void loadNextPage() {
        // Offline: onFinishLoading(false, null) ends the pending page load with no new items, so
        // the footer stops loading.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            mListView.onFinishLoading(false, null);
            return;
        }
        // 网络请求加载自己的活动列表
        if (reloadFromFirstPage) {
            // The flag is cleared first so only one reload happens; removing items and resetting
            // paging makes getNextPage start from the first page again.
            reloadFromFirstPage = false;
            adapter.removeItems();
            adapter.resetPaging();
        }
        // Each response arrives on the main thread in MyActivitiesPagingSubscriber, which also
        // gets a new LoadingDialog.
        ApiClient.getInstance().getPurseApi().listMyActivities(userId, adapter.getNextPage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyActivitiesPagingSubscriber(this, new LoadingDialog(this)));
    }

    @OnItemClick(R.id.activities_list_view)
    void onItemClick(int position) {
        String appLinkId = activityList.get(position).getAppLinkId();
        LogUtils.debug("MyActivitiesList", "appLinkId==" + appLinkId);
        // Rows whose link id is null or empty do nothing when tapped.
        if (appLinkId == null || appLinkId.equals("")) {
            return;
        }
        startActivity(SubWebActivity.getStartIntent(MyActivitiesList.this, activityList.get(position).getAppLinkId(), activityList.get(position).getName(), true));
        animRightToLeft();
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a full reload, whatever the result code, including a
        // cancelled result.
        if (requestCode == 1) {
            LogUtils.debug("hanhandas", "11111111111111");
            reloadFromFirstPage = true;
            loadNextPage();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // adapter is null when onCreate exited early, hence the guard; only the holder returned by
        // getViewHolder is unbound.
        if (adapter != null) {
            ActiesItemAdapter.ViewHolder viewHolder = adapter.getViewHolder();
            if (viewHolder != null) {
                viewHolder.unbind();
            }
        }
    }
}
