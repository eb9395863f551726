/*
 * Shows a pull-to-refresh list of recommended products that the user can narrow by category or
 * channel and order by sales, price or voucher value. Every filter or sort change resets the
 * adapter's paging, clears its items and calls loadNextPage. loadNextPage works out the voucher
 * price ceiling and city id and passes them, with the current category and sort fields, to
 * requestGoods. requestGoods checks the network, sets the list's refresh mode and subscribes a
 * RelevanceProductSubscriber to the product service on an IO thread, observing on the main thread.
 * The category tree is requested once from onCreate and the user's purse on every onResume, and
 * the helper listener and subscriber classes receive the activity itself.
 */
package com.cytadex.android.views.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.GoodsListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.selecter.MallTypeSelectDialog;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.TypeMallSelectButton;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.mall.Channel;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;

public class RelevanceActivity extends UDuiActivity implements MallTypeSelectDialog.OnTypeSelectedListener, SelectorTextButton.OnSelectorListener, PagingListener {

    /**
     * True only between onCreate reading a voucherPrice extra and the loadNextPage call that
     * follows; while it is true, loadNextPage bases the price ceiling on voucherPrice_ instead of
     * defaultVoucherPrice.
     */
    public boolean fromVoucher;
    /**
     * When true, requests use city id 0 instead of the current location's area id; it is set from
     * the shopCity extra.
     */
    boolean isShopCity = false;
    @BindView(R.id.relevance_voucher)
    TextView voucherView;
    @BindView(R.id.mall_goodlist_btntype)
    TypeMallSelectButton mallGoodlistBtntype;
    @BindView(R.id.selector_btn_sales)
    SelectorTextButton selectorBtnSales;
    @BindView(R.id.selector_btn_price)
    SelectorTextButton selectorBtnPrice;
    @BindView(R.id.selector_btn_vouchers)
    SelectorTextButton selectorBtnVouchers;

    @BindView(R.id.list_view)
    PullToRefreshListView redListview;
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;
    ListView listView;
    GoodsListAdapter goodsAdapter;
    private Long cityId;
    /**
     * Category filter sent with each request: 0 at start, null after the category with id 0 is
     * picked, otherwise the picked category or channel id.
     */
    private Long categoryId = 0l;
    private Integer offset;
    private String categoryName = null;
    private Integer voucherPriceEnd;
    /**
     * Each sort field is 1, 2 or null, and onSelected keeps at most one of the three non-null, so
     * a request carries a single sort key.
     */
    private Integer voucherSort;
    private Integer salesSort;
    private Integer priceSort;
    //用户购物券标示
    PurseInfo purseInfo;
    /**
     * Base for the price ceiling once fromVoucher is cleared; voucherPrice_ holds the value passed
     * in the voucherPrice extra.
     */
    int defaultVoucherPrice = 0;
    int voucherPrice_ = 0;


    TextView emptyView;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relevance_activity);
        // The extra's presence, not its value, sets fromVoucher, so an extra of 0 still triggers
        // the load below with a ceiling of 0 + 50 = 50.
        if (getIntent().hasExtra("voucherPrice")) {
            voucherPrice_ = getIntent().getIntExtra("voucherPrice", 0);
            fromVoucher = true;
        }
        if (getIntent().hasExtra("shopCity")) {
            isShopCity = getIntent().getBooleanExtra("shopCity", false);
        }
        loadChannels();
        mallGoodlistBtntype.setOnMallTypeSelectListener(this);
        // Starts with no category chosen and the type button showing the all-categories label.
        categoryId = (long)0;
        categoryName = null;
        mallGoodlistBtntype.setSelectorText("全部分类");
        selectorBtnSales.setOnSelectorListener(this);
        selectorBtnPrice.setOnSelectorListener(this);
        selectorBtnVouchers.setOnSelectorListener(this);
        // BOTH allows pull-down refresh and pull-up loading; requestGoods narrows this to
        // PULL_FROM_START when offline.
        redListview.setMode(PullToRefreshBase.Mode.BOTH);
        listView = redListview.getRefreshableView();
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("数据拼命加载中...");
        // Shown while the adapter is empty; requestGoods switches its text between the loading and
        // no-network messages.
        redListview.setEmptyView(emptyView);
        goodsAdapter = new GoodsListAdapter(getApplicationContext());
        listView.setAdapter(goodsAdapter);
        // Only the voucher entry path issues a product request here, and clearing fromVoucher
        // afterwards makes every later load use defaultVoucherPrice.
        if (fromVoucher) {
            loadNextPage();
            fromVoucher = false;
        }
        redListview.setOnRefreshListener(new RelevanceRefreshListener(this));

        setupItemClick();
        setupScrollListener();
        title_bar.setOnBackClickListener(new RelevanceBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While offline, only a toast is shown: no purse request and no statistics event.
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");
        } else {
            // Fetches the user's purse on the IO scheduler and delivers it to
            // RelevanceVouchersSubscriber on the main thread with a loading dialog; this runs on
            // every resume, not just the first.
            ApiClient.getInstance().getPurseApi()
                .getPurse()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RelevanceVouchersSubscriber(this, new LoadingDialog(RelevanceActivity.this)));
            StatisticsTracker.getInstance(RelevanceActivity.this).trackEvent("P007", StatisticsTracker.getInstance(RelevanceActivity.this).getEvnCode(), "", false);
        }
    }

    @Override
    public void loadNextPage() {
        offset = 0;
        if (fromVoucher)
            voucherPriceEnd = voucherPrice_ + 50;
        else
            voucherPriceEnd = defaultVoucherPrice + 50;
        LogUtils.error("RelevanceActivity", "voucherPriceEnd==优券=" + voucherPriceEnd);
        if (isShopCity) {
        }
        LogUtils.error("RelevanceActivity","categoryId==分类="+categoryId);
        int nextPage = goodsAdapter.getNextPage();
        // Shop-city mode stores and sends city 0; otherwise the area id comes from
        // CurrentLocation.
        if (isShopCity) {
            cityId = (long)0;
            requestGoods(isShopCity, cityId, nextPage, categoryId, offset, voucherPriceEnd, voucherSort, salesSort,priceSort);
        } else {
            cityId = CurrentLocation.getInstance().getAreaId();
            requestGoods(false, cityId, nextPage, categoryId, offset, voucherPriceEnd, voucherSort, salesSort,priceSort);
        }
    }

    /**
     * Both branches call getRecommendedProducts with the same arguments apart from the city id,
     * which is 0L in shop-city mode.
     */
    private void requestGoods(boolean isShopCity,Long cityId, Integer nextPage, Long categoryId, Integer offset, Integer voucherPrice, Integer voucherSort, Integer salesSort,Integer priceSort) {
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");
            emptyView.setText("无网络连接");
            // Resetting the state stops any running refresh, and limiting the mode to
            // PULL_FROM_START leaves only pull-down refresh so the user can retry.
            redListview.setState(PullToRefreshBase.State.RESET);
            redListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            emptyView.setText("数据拼命加载中...");
            redListview.setState(PullToRefreshBase.State.RESET);
            redListview.setMode(PullToRefreshBase.Mode.BOTH);
            (isShopCity
                ? ApiClient.getInstance().getProductService().getRecommendedProducts(0L,nextPage, categoryId, offset, voucherPrice, voucherSort, salesSort,priceSort)
                : ApiClient.getInstance().getProductService().getRecommendedProducts(cityId,nextPage, categoryId, offset, voucherPrice, voucherSort, salesSort,priceSort))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RelevanceProductSubscriber(RelevanceActivity.this, new LoadingDialog(RelevanceActivity.this)));
        }
    }


    private void setupItemClick() {
        listView.setOnItemClickListener(new RelevanceItemClickListener(this));
    }

    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        // Scrolls the list back to its first row and hides the back-to-top button.
        listView.setSelection(0);
        homeBtnToTop.setVisibility(View.GONE);
    }

    private void setupScrollListener() {
        redListview.setOnScrollListener(new RelevanceScrollListener(this));
    }

    @Override
    public void onSelected(View view) {
        switch (view.getId()) {
            case R.id.selector_btn_sales:
                //重置恢复缺省
                selectorBtnPrice.reset();
                selectorBtnVouchers.reset();

                //重置参数
                voucherSort = null;
                salesSort = null;
                priceSort=null;

                //重置列表数据
                goodsAdapter.resetPaging();
                goodsAdapter.removeItems();

                //更新参数
                if(selectorBtnSales.getState()!=0){
                    salesSort = selectorBtnSales.getState();
                    if (salesSort == 1) {
                        salesSort = 1;
                    } else if (salesSort == 2) {
                        salesSort = 2;
                    } else {
                        salesSort = null;
                    }
                }

                //刷新
                loadNextPage();
                break;
            case R.id.selector_btn_price:
                //重置恢复缺省
                selectorBtnSales.reset();
                selectorBtnVouchers.reset();
                //重置排序规则
                voucherSort = null;
                salesSort = null;
                priceSort=null;
                //重置列表数据到原始状态
                goodsAdapter.resetPaging();
                goodsAdapter.removeItems();
                //更新参数
                if(selectorBtnPrice.getState()!=0){
                    priceSort = selectorBtnPrice.getState();
                    if (priceSort == 1) {
                        priceSort = 1;
                    } else if (priceSort == 2) {
                        priceSort = 2;
                    } else {
                        priceSort = null;
                    }
                }
                //刷新
                loadNextPage();
                break;
            case R.id.selector_btn_vouchers:
                //重置恢复缺省
                selectorBtnSales.reset();
                selectorBtnPrice.reset();
                //重置排序规则
                voucherSort = null;
                salesSort = null;
                priceSort=null;
                //重置列表数据到原始状态
                goodsAdapter.resetPaging();
                goodsAdapter.removeItems();
                //更新参数
                if(selectorBtnVouchers.getState()!=0){
                    voucherSort = selectorBtnVouchers.getState();
                    if (voucherSort == 1) {
                        voucherSort = 1;
                    } else if (voucherSort == 2) {
                        voucherSort = 2;
                    }else {
                        voucherSort = null;
                    }
                }
                //刷新
                loadNextPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (selectorBtnSales != null) {
            selectorBtnSales.unbind();
        }
        if (selectorBtnPrice != null) {
            selectorBtnPrice.unbind();
        }
        if (selectorBtnVouchers != null) {
            selectorBtnVouchers.unbind();
        }
        if (mallGoodlistBtntype != null) {
            mallGoodlistBtntype.dismissDialog();
        }
        if (goodsAdapter != null) {
            GoodsListAdapter.ViewHolder holder = goodsAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind3();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onCategorySelected(ProductCategoryTree itemData, int setParentPosition, int setGroupPosition, int currentPosition) {
        mallGoodlistBtntype.setSetParentPosition(setParentPosition);
        mallGoodlistBtntype.setSetGroupPosition(setGroupPosition);
        mallGoodlistBtntype.setTag(currentPosition);
        if (itemData != null) {
            mallGoodlistBtntype.setSelectorText(itemData.getName());
            goodsAdapter.resetPaging();
            goodsAdapter.removeItems();
            redListview.setMode(PullToRefreshBase.Mode.BOTH);
            mallGoodlistBtntype.setTree(itemData);
            if (itemData.getId().intValue() == 0) {
                categoryId =null;
            } else {
                categoryName = itemData.getName();
                categoryId = new Long(itemData.getId().intValue());
            }
            loadNextPage();
        }

    }

    @Override
    public void onChannelSelected(Channel channel) {
        if (channel == null) {
            return;
        }
        mallGoodlistBtntype.setSelectorText(channel.getName());
        goodsAdapter.resetPaging();
        goodsAdapter.removeItems();
        redListview.setMode(PullToRefreshBase.Mode.BOTH);
        categoryName = channel.getName();
        categoryId = new Long(channel.getId().intValue());
        loadNextPage();
    }


    /**
     * Requests the category tree, which RelevanceCategorySubscriber receives on the main thread;
     * offline, a toast is shown and nothing here retries.
     */
    private void loadChannels() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");
        } else {
            ApiClient.getInstance().getCategoryService()
                .getProductCategoryTree()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RelevanceCategorySubscriber(this, new LoadingDialog(RelevanceActivity.this)));
        }
    }
}
