/*
 * Shows the user's voucher balance, a strip of hot-sale goods and a paged list of purse records on
 * one screen. onCreate binds views, builds a header with the balance and goods strip, and hands
 * paging to the list and the refresh layout. Each request runs on the io scheduler, reaches one of
 * the package's subscriber classes on the main thread, and is stored in subscriptions so onDestroy
 * can cancel it. Header clicks open recharge, a coupon center page or a rule dialog, and taps on a
 * good open its detail screen chosen by product type.
 */
package com.cytadex.android.activitys.my.mypurse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.adapter.goods.HotGoodInVoucherAdapter;
import com.cytadex.android.adapter.user.MyPurseListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.UduiRechargeAct;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.listview.HorizontalListView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.RaiseNumberAnimTextView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.search.ShopGood;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券
 */
public class MyCouponActivity extends UDuiActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HotGoodInVoucherAdapter.OnGoodSelectedListener, PagingListener {
    /**
     * Bound by ButterKnife.bind in onCreate. The other view fields below are found by hand from
     * the header layout in initHeaderView.
     */
    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout appRefreshLayout;
    RaiseNumberAnimTextView voucherNumText;
    LinearLayout payLayout, makeLayout;
    TextView ruleText;
    HorizontalListView hotGoodList;
    /**
     * hotGoodAdapter and purseAdapter are package-visible because HotGoodSubscriber and
     * PurseListSubscriber fill them directly.
     */
    HotGoodInVoucherAdapter hotGoodAdapter;
    MyPurseListAdapter purseAdapter;
    @BindView(R.id.my_ticket_list_view)
    PagingListView myUduiList;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Collects every request started here, so onDestroy can unsubscribe the ones still running.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // bind must come after setContentView because it looks the ids up in the inflated layout.
        // title_bar and myUduiList are null before it.
        ButterKnife.bind(this);
        title_bar.setOnBackClickListener(new BackClickListener(this));
        // initHeaderView calls addHeaderView on myUduiList, so the header is in place before
        // setAdapter is called below.
        initHeaderView();
        purseAdapter = new MyPurseListAdapter(this);
        purseAdapter.setTextPriceMode(true);
        PagingView pagingView = new PagingView(this);
        myUduiList.setPagingView(pagingView);
        myUduiList.setAdapter(purseAdapter);
        myUduiList.setOnPagingListener(this);

        appRefreshLayout.setRefreshLayoutListener(new RefreshListener(this));
        // loadNextPage is not called directly here. The record list loads when the refresh layout
        // reports a refresh to RefreshListener.
        appRefreshLayout.autoRefresh();
    }

    private void initHeaderView() {

        // Both requests start before the header views below are found. Results are delivered on
        // the main thread, which is busy running onCreate, so VoucherSubscriber and
        // HotGoodSubscriber only run after voucherNumText, hotGoodList and hotGoodAdapter are set.
        loadVouchers();
        loadHotGoods();
        View itemView = getLayoutInflater().inflate(
                R.layout.my_coupon_headview, null);
        voucherNumText = (RaiseNumberAnimTextView) itemView
                .findViewById(R.id.current_voucher);
        payLayout = (LinearLayout) itemView.findViewById(R.id.ticket_pay_ll);
        makeLayout = (LinearLayout) itemView.findViewById(R.id.ticket_make_ll);
        ruleText = (TextView) itemView.findViewById(R.id.vocher_rule);
        hotGoodList = (HorizontalListView) itemView.findViewById(R.id.HotGoodhorizontalListView);
        payLayout.setOnClickListener(this);
        makeLayout.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        // The activity is the item listener for the goods strip, so taps arrive in onItemClick
        // with the adapter position.
        hotGoodList.setOnItemClickListener(this);

        hotGoodAdapter = new HotGoodInVoucherAdapter(this, this);
        myUduiList.addHeaderView(itemView);
    }

    private void loadVouchers() {
        // Fetches the purse summary. VoucherSubscriber animates the voucher count from it and
        // checks the session.
        Subscription subscription=ApiClient.getInstance().getPurseApi().getPurse()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VoucherSubscriber(this));
        if(subscriptions!=null){
            subscriptions.add(subscription);
        }

    }

    /**
     * 查询热兑商品
     */
    private void loadHotGoods() {
        Subscription subscription=ApiClient.getInstance().getProductService().getHotSaleProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodSubscriber(this));
        if(subscriptions!=null){
            subscriptions.add(subscription);
        }

    }

    /**
     * 加载交易记录信息
     */
    @Override
    public void loadNextPage() {
        // Without a network connection, this shows a toast, finishes the spinners and returns
        // before any request is made.
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this,"无网络连接");
            appRefreshLayout.finishRefresh();
            appRefreshLayout.finishLoadMore();
            return;
        }
        // Page size is fixed at 10. The page number comes from purseAdapter, whose paging
        // PurseListSubscriber updates from each response.
        Subscription subscription=ApiClient.getInstance().getPurseApi().listPurseRecords(false, purseAdapter.getNextPage(), 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurseListSubscriber(this));
        if(subscriptions!=null){
            subscriptions.add(subscription);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vocher_rule://电子券规则
                // show comes before setting the window content because AlertDialog installs its
                // own content when first shown and would replace a view set earlier. findViewById
                // only finds the close button after that.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                // A default ColorDrawable is transparent, so only the custom layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

                Window window = dialog.getWindow();
                window.setContentView(R.layout.udui_voucher_rule_dialog);
                ImageView btn = (ImageView) dialog.findViewById(R.id.btn_close);
                // Touches outside are disabled above, which leaves this button and the back key as
                // the ways to close the dialog.
                btn.setOnClickListener(new DialogDismissListener(this, dialog));
                break;
            case R.id.ticket_pay_ll://卡充值
                startActivity(new Intent(this, UduiRechargeAct.class));
                break;
            case R.id.ticket_make_ll://优劵中心
                startActivity(SubWebActivity.getStartIntent(this, "http://wx.coupons.example/app/user/discountCouponCenter.html", "优劵中心", true));
                break;
            default:
                break;
        }
    }


    @Override
    public void onGoodSelected(ShopGood good) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null adapter or a null item at the tapped position does nothing, with no toast.
        if (hotGoodAdapter != null && hotGoodAdapter.getItem(position) != null) {
            if (hotGoodAdapter.getItem(position).productType != null) {
                ShopGood good = hotGoodAdapter.getItem(position);
                // Type 1 unboxes both prodId and the activity id, so neither may be null. Types 2
                // and 3 pass prodId as a long too. Any other type shows a not-found toast, and a null type
                // shows its own toast.
                if (good.productType.intValue() == 1) {
                    Intent intent = new Intent(this, MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", good.prodId.longValue());
                    intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", good.getActivityId().longValue());
                    intent.putExtra("district", 1);
                    startActivity(intent);
                } else if (good.productType.intValue() == 2) {
                    Intent shopordinaryintent = new Intent(this, ShopOrdinaryGoodActivity.class);
                    shopordinaryintent.putExtra("goodsId", good.prodId.longValue());
                    Log.e("shopproductId", "" + good.prodId);
                    startActivity(shopordinaryintent);
                } else if (good.productType.intValue() == 3) {
                    Intent intent = new Intent(this, ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", good.prodId.longValue());
                    Log.e("hotproductId", "" + good.prodId);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(this, "找不到该商品");
                }
            } else {
                ToastUtils.showShort(this, "商品productType为空");
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //统计自定义事件
        StatisticsTracker.getInstance(this).trackEvent("R012", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops subscribers from writing into the views and adapters of the destroyed
        // activity if a response arrives later.
        for(Subscription subscription : subscriptions){
            if(subscription!=null&&!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }
}
