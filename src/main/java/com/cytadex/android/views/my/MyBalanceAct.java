/*
 * Shows the wallet balance above a paged list of recharge and withdrawal records. initView puts a
 * header holding the balance and two action rows above the paging list, then starts a
 * pull-to-refresh and a separate balance request. Each request runs on the io scheduler and
 * delivers its result on the main thread to a subscriber object that receives this activity. Each
 * Subscription is kept in subscriptions so that onDestroy can cancel the ones still running.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.user.MyPurseListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.user.PurseInfo;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBalanceAct extends UDuiActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * The balance text and the two action rows live in the inflated header rather than the
     * activity layout, so initView looks them up from headerView instead of binding them.
     */
    TextView balanceText;
    //充值
    LinearLayout rechargeLayout;
    //提现
    LinearLayout withdrawLayout;

    //提现与充值列表
    @BindView(R.id.paging_list_view)
    PagingListView pagingListView;
    MyPurseListAdapter adapter;

    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout apprefreshlayout;

    PurseInfo purseInfo;
    private String userTag;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private View headerView;
    boolean refreshing = false;
    /**
     * Every request started here adds its Subscription to this list, and nothing removes entries
     * before onDestroy.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance);
        title_bar.setOnBackClickListener(new BalanceBackClickListener(this));
        initView();
    }

    private void initView() {

        headerView = View.inflate(this, R.layout.layout_balance_header, null);
        balanceText = (TextView) headerView.findViewById(R.id.text_balance);
        rechargeLayout = (LinearLayout) headerView.findViewById(R.id.ll_recharge_bankcard);
        withdrawLayout = (LinearLayout) headerView.findViewById(R.id.ll_widhdraw_cash);
        rechargeLayout.setOnClickListener(new BalanceRechargeClickListener(this));
        withdrawLayout.setOnClickListener(new BalanceReloadClickListener(this));

        pagingListView.addHeaderView(headerView);
        pagingListView.setPagingView(new PagingView(this));
        adapter = new MyPurseListAdapter(this);
        pagingListView.setAdapter(adapter);

        apprefreshlayout.setRefreshLayoutListener(new BalanceRefreshListener(this));
        // autoRefresh starts a refresh through BalanceRefreshListener; the balance is requested
        // separately right after it.
        apprefreshlayout.autoRefresh();
        loadBalance();
    }

    private void loadBalance() {
        // Without a network only a toast appears, and the balance stays unloaded until loadBalance
        // runs again.
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            Subscription sub = ApiClient.getInstance().getPurseApi().getPurse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurseInfoSubscriber2(this));
            if(subscriptions!=null){
                subscriptions.add(sub);
            }
        }
    }


    //检查用户是否已经绑定银行卡号
    final void checkBankCard() {
        // Unlike the other loads here, no network check is made before asking for the bank card;
        // BankCardCheckSubscriber handles the answer.
        Subscription sub = ApiClient.getInstance().getPurseApi().getBankCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankCardCheckSubscriber(this));
        if(subscriptions!=null){
            subscriptions.add(sub);
        }
    }

    //加载提现与充值列表
    public void loadPurseList() {
        // When the network check fails, both the refresh and load-more indicators are stopped so
        // the list does not stay in a loading state.
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            apprefreshlayout.finishRefresh();
            apprefreshlayout.finishLoadMore();
        } else {
            // Requests the adapter's next page at 14 records per page; PurseListSubscriber
            // receives the result.
            Subscription sub = ApiClient.getInstance().getPurseApi().listPurseRecords(true, adapter.getNextPage(), 14)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurseListSubscriber(this));
            if(subscriptions!=null){
                subscriptions.add(sub);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends event R013 with the tracker's environment code on every resume, not only the first
        // time the screen appears.
        StatisticsTracker.getInstance(this).trackEvent("R013",StatisticsTracker.getInstance(this).getEvnCode(),null,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each stored subscription that is still running, so results arriving later are
        // not delivered to this activity's subscribers.
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }
}
