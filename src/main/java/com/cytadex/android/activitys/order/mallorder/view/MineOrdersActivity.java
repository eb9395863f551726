/*
 * Hosts the user's orders as tabs in a ViewPager with a title indicator: all, awaiting payment,
 * awaiting shipment, awaiting receipt and awaiting evaluation. onCreate adds an after-sales title
 * item and back handling, reads the starting tab from the intent and builds the pager. A
 * FlagHolder event rebuilds the pager with a new adapter at pageIndex. A tracking event is sent on
 * every resume.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.widget.ViewPagerIndicator;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.event.FlagHolder;
import com.cytadex.components.titlebar.TitleBar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MineOrdersActivity extends UDuiActivity {
    /**
     * Intent key for the tab to open first; a missing extra means tab 0.
     */
    public static final String EXTRA_PAGE_INDEX = "PAGE_INDEX";
    public static final String EXTRA_VOUCHERS_CENTER = "VOUCHERS_CENTER";
    @BindView(R.id.order_mViewpager)
    ViewPager mViewpager;
    @BindView(R.id.order_viewindicator)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Index-aligned with tabStatuses: tab i shows tabTitles[i] and pairs with tabStatuses[i], with
     * an empty status for the all tab. Both lists must keep the same length and order.
     */
    List<String> tabTitles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价");
    List<String> tabStatuses = Arrays.asList("", "WAIT_BUYER_PAY", "WAIT_SELLER_SEND_GOODS",
            "WAIT_BUYER_CONFIRM_GOODS", "TRADE_FINISHED");
    /**
     * The tab that the pager is rebuilt at on refresh; it is set from the intent in onCreate.
     */
    int pageIndex;
    private MineOrdersPageChangeListener pageChangeListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_orders);
        getTitleBar().addTextItem("售后单", new AfterSalesClickListener(this));
        getTitleBar().setOnBackClickListener(new FinishClickListener(this));
        pageIndex=getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0);
        setupViewPager(getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0));
        // Registered after the pager exists, since a refresh event rebuilds it; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }



    /**
     * Each call builds a new adapter and moves the indicator to pageIndex.
     */
    private void setupViewPager(int pageIndex) {
        // The previous page change listener is removed before a new one is added, so repeated
        // refreshes leave only one attached. On the first call the field is still null.
        MineOrdersPagerAdapter adapter = new MineOrdersPagerAdapter(this, getSupportFragmentManager());
        mIndicator.setTabItemTitle(tabTitles);
        mViewpager.setAdapter(adapter);
        mIndicator.setViewPager(mViewpager, pageIndex);
        mViewpager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new MineOrdersPageChangeListener(this);
        mViewpager.addOnPageChangeListener(pageChangeListener);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sends tracking event T004 with the current env code on each resume.
        StatisticsTracker.getInstance(this).trackEvent("T004",StatisticsTracker.getInstance(this).getEvnCode(),null,false);
    }

    @Override
    protected boolean isAuth() {
        // This screen answers true to the base class's isAuth check.
        return true;
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshOrderList(FlagHolder f) {
        // Only an enabled flag rebuilds the pager, and the tab opened is pageIndex.
        if(f.enabled){
            setupViewPager(pageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
