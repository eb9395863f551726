/*
 * Lists one shop's goods in a pull-to-refresh list that loads page by page. The shop id and
 * optional name come from the launching intent, and an id below 1 shows a toast and finishes.
 * loadNextPage builds a request from the adapter's next page number, the selected category and
 * three sort toggles, then sends it on an IO thread and handles the result on the main thread. A
 * change to a sort toggle or the category empties the adapter, resets its paging and loads again.
 */
package com.cytadex.android.activitys.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.goods.ShopGoodsNewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.ShopGoodTypeNewSelectDialogNew;
import com.cytadex.android.widget.selecter.ShopGoodTypeNewSelectorButtonNew;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsListRequest;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.ShopCategoryBo;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺商品列表
 */
public class ShopGoodsListActivity extends UDuiActivity
        implements SelectorTextButton.OnSelectorListener,
        ShopGoodTypeNewSelectDialogNew.OnCategorySelectListener,
        PagingListener {

    public static final String SHOP_ID_EXTRA = "SHOP_ID_EXTRA";
    public static String SHOP_NAME_EXTRA = "SHOP_NAME_EXTRA";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.shop_goods_list_view)
    PullToRefreshListView shopGoodsListView;
    @BindView(R.id.selector_btn_type)
    ShopGoodTypeNewSelectorButtonNew selectorBtnType;
    @BindView(R.id.selector_btn_sales)
    SelectorTextButton selectorBtnSales;
    @BindView(R.id.selector_btn_price)
    SelectorTextButton selectorBtnPrice;
    @BindView(R.id.selector_btn_new)
    SelectorTextButton selectorBtnNew;
    @BindView(R.id.shop_good_btn_to_top)
    ImageView shopGoodBtnToTop;

    ListView listView;
    ShopGoodsNewAdapter adapter;
    TextView emptyView;
    /**
     * Taken from the intent; it is 0 when the extra is missing.
     */
    private long shopId;
    private String shopName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_goods_list_activity);
        // A missing id reads as 0, which the check below rejects.
        shopId = getIntent().getLongExtra(SHOP_ID_EXTRA, 0);
        if (getIntent().hasExtra(SHOP_NAME_EXTRA)) {
            shopName = getIntent().getStringExtra(SHOP_NAME_EXTRA);
        }
        if (shopId < 1) {
            ToastUtils.showShort(this, "未找到相关商家");
            finish();
        } else {
            // A null or empty name falls back to the default shop goods title.
            if (TextUtils.isEmpty(shopName)) {
                shopName = "店铺商品";
            }
            getTitleBar().setTitleName(shopName);
            selectorBtnType.setShopId(shopId);
            selectorBtnType.setOnTypeSelectListener(this);
            selectorBtnSales.setOnSelectorListener(this);
            selectorBtnPrice.setOnSelectorListener(this);
            selectorBtnNew.setOnSelectorListener(this);
            // BOTH allows pulling from either end; loadNextPage narrows this when offline.
            shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
            listView = shopGoodsListView.getRefreshableView();
            // The adapter and the empty view must exist before loadNextPage, which reads the
            // adapter's next page and sets the empty view's text.
            adapter = new ShopGoodsNewAdapter(this);
            listView.setAdapter(adapter);
            emptyView = new TextView(this);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText("数据拼命加载中...");
            shopGoodsListView.setEmptyView(emptyView);
            loadNextPage();
            shopGoodsListView.setOnRefreshListener(new ShopGoodsListRefreshListener(this));
            setupItemClick();
            setupScrollListener();

            titleBar.setOnBackClickListener(new ShopGoodsListBackListener(this));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page visit, passing the shop id as a string.
        StatisticsTracker.getInstance(this).trackEvent("P011", StatisticsTracker.getInstance(this).getEvnCode(), shopId + "", false);
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new ShopGoodsListItemClickListener(this));
    }

    /**
     * Called from onCreate, from each filter change here and as the paging callback. Every request
     * carries all the current filters, so they apply to each page.
     */
    @Override
    public void loadNextPage() {

        GoodsListRequest req = new GoodsListRequest();
        req.pageNo = adapter.getNextPage();
        req.shopId = shopId;
        LogUtils.error("ShopGoodsList", "req.shopId==" + req.shopId);
        if (selectorBtnType.getSelectedCategory() != null) {
            // The category id passes through intValue before it is widened to Long. An id of 0
            // means no category filter, so it is sent as null.
            Long sId = Long.valueOf(selectorBtnType.getSelectedCategory().getId().intValue());
            req.categoryId = sId;
            if (0 == sId) {
                req.categoryId = null;
            }
        }
        LogUtils.error("ShopGoodsList", " req.categoryId =分类=" + req.categoryId);
        // Each sort toggle maps state 0 to no parameter, state 1 to 1 and any other state to 2;
        // e.g. price state 2 sends priceSort = 2.
        if (selectorBtnSales.getState() != 0) {
            if (selectorBtnSales.getState() == 1) {
                req.soldSort = 1;
            } else {
                req.soldSort = 2;
            }
        }

        if (selectorBtnPrice.getState() != 0) {
            if (selectorBtnPrice.getState() == 1) {
                req.priceSort = 1;
            } else {
                req.priceSort = 2;
            }
        }

        // The new-goods toggle maps the other way: state 1 sends isNewGoods = 0, and other
        // non-zero states send 1.
        if (selectorBtnNew.getState() != 0) {
            if (selectorBtnNew.getState() == 1) {
                req.isNewGoods = 0;
            } else {
                req.isNewGoods = 1;
            }
        }

        // When offline no request is sent. The refresh indicator is stopped and only pull from the
        // start stays enabled, so pulling down is the way to retry.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            emptyView.setText("无网络连接");
            shopGoodsListView.onRefreshComplete();
            shopGoodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // When online the list state is reset and both pull directions are enabled again
            // before the request goes out.
            emptyView.setText("数据拼命加载中...");
            shopGoodsListView.setState(PullToRefreshBase.State.RESET);
            shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
            ApiClient.getInstance().getProductService().getShopSaleProducts(req.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopGoodsListSubscriber(this));
        }


    }

    @OnClick(R.id.shop_good_btn_to_top)
    void jumpToTop() {
        listView.setSelection(0);
        shopGoodBtnToTop.setVisibility(View.GONE);
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new ScrollListener(this));
    }


    @Override
    public void onSelected(View view) {
        switch (view.getId()) {
            case R.id.selector_btn_new:
                selectorBtnSales.reset();
                selectorBtnPrice.reset();
                adapter.resetPaging();
                adapter.removeItems();
                shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
                loadNextPage();
                break;
            case R.id.selector_btn_price:
                selectorBtnSales.reset();
                selectorBtnNew.reset();
                adapter.resetPaging();
                adapter.removeItems();
                shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
                loadNextPage();
                break;
            case R.id.selector_btn_sales:
                selectorBtnPrice.reset();
                selectorBtnNew.reset();
                adapter.resetPaging();
                adapter.removeItems();
                shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
                loadNextPage();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Selector buttons are unbound before the base onDestroy and the adapter's holder after
        // it. The adapter is null when onCreate finished early for a bad shop id.
        if (selectorBtnType != null) {
            selectorBtnType.unbind();
        }
        if (selectorBtnSales != null) {
            selectorBtnSales.unbind();
        }
        if (selectorBtnPrice != null) {
            selectorBtnPrice.unbind();
        }
        if (selectorBtnNew != null) {
            selectorBtnNew.unbind();
        }

        super.onDestroy();
        if (null != adapter) {
            ShopGoodsNewAdapter.ViewHolder holder = adapter.getViewHolder();
            if (null != holder) {
                holder.unbind();
            }
        }


    }

    @Override
    public void onCategorySelected(ShopCategoryBo category) {
        adapter.resetPaging();
        adapter.removeItems();
        shopGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }


}
