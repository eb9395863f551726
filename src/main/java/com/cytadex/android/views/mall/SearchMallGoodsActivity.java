/*
 * Shows mall product search results for a keyword passed in the launching intent, in a
 * pull-to-refresh list or grid that the user toggles between. Four sort buttons report through
 * onSelected, which clears both adapters, turns the pressed button's state into a sortType code
 * and queries again. loadProducts sends the keyword, sort, shop, brand and price filters plus the
 * adapter's next page to the product service on an IO thread, and MallSearchResultSubscriber gets
 * the results on the main thread. Refresh, item-click and scroll handling live in helper listener
 * classes that each receive this activity.
 */
package com.cytadex.android.views.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.mall.XSearchMallProductGridAdapter;
import com.cytadex.android.adapter.mall.XSearchMallProductListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshGridView;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.titlebar.TitleBar;

import rx.android.schedulers.AndroidSchedulers;

/**
 * This activity is the listener for all four SelectorTextButton sort buttons, and onSelected tells
 * them apart by view id.
 */
public class SearchMallGoodsActivity extends UDuiActivity implements SelectorTextButton.OnSelectorListener {

    /**
     * Intent extra key under which the caller puts the search keyword, read once in onCreate.
     */
    public static final String PRODUCT_SEARCH_EXTRA_KEY = "PRODUCT_SEARCH_EXTRA";

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.mall_search_top)
    LinearLayout mallSearchTop;

    @BindView(R.id.mall_search_btncomposite)
    SelectorTextButton mallSearchBtncomposite;

    @BindView(R.id.mall_search_btndeduction)
    SelectorTextButton mallSearchBtndeduction;

    @BindView(R.id.mall_search_btnsale)
    SelectorTextButton mallSearchBtnsale;

    @BindView(R.id.mall_search_btnprice)
    SelectorTextButton mallSearchBtnprice;

    @BindView(R.id.mall_search_btnchoose)
    TextView mallSearchBtnchoose;

    @BindView(R.id.mall_search_btnother)
    TextView mallSearchBtnother;

    @BindView(R.id.mall_search_btnchangeview)
    ImageView mallSearchBtnchangeview;

    @BindView(R.id.mall_search_listview)
    PullToRefreshListView mallSearchListview;
    /**
     * Inner scrollable view of mallSearchListview, cached in setupViews and used for the adapter,
     * clicks, scrolling and jump-to-top.
     */
    ListView listView;
    XSearchMallProductListAdapter listAdapter;

    @BindView(R.id.mall_search_gridview)
    PullToRefreshGridView mallSearchGridview;
    /**
     * Inner grid of mallSearchGridview, cached in setupViews for the same uses as listView.
     */
    private GridView gridView;
    XSearchMallProductGridAdapter gridAdapter;

    @BindView(R.id.mall_search_empty)
    LinearLayout mallSearchEmpty;

    @BindView(R.id.mall_search_sorrytext)
    TextView mallSearchSorrytext;

    @BindView(R.id.button_to_top)
    ImageView buttonToTop;
    /**
     * True while the list is shown and the grid hidden; only onChangeView flips it.
     */
    public boolean isListMode = true;


    private String categoryId;
    private String shopId;
    private String brandId;
    /**
     * Sort code sent to the server; it stays null until a sort button first reports a nonzero
     * state, then keeps its last value.
     */
    private String sortType;
    /**
     * Last nonzero state read from a sort button: 1 picks the first code of that button's pair,
     * and any other nonzero value picks the second.
     */
    private int sortSelection;
    /**
     * Price bounds stay at 0 and are passed to the search unchanged, because nothing here assigns
     * them.
     */
    private int minPrice;
    private int maxPrice;
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchmallgoods_activity);
        // getStringExtra returns null when the extra is absent, and that null is passed on as the
        // keyword.
        searchKeyword = getIntent().getStringExtra(PRODUCT_SEARCH_EXTRA_KEY);
        setupViews();
    }

    /**
     * 初始化视图
     */
    public void setupViews() {

        // Each sort button calls back onSelected on this activity.
        mallSearchBtncomposite.setOnSelectorListener(this);
        mallSearchBtndeduction.setOnSelectorListener(this);
        mallSearchBtnsale.setOnSelectorListener(this);
        mallSearchBtnprice.setOnSelectorListener(this);

        // 设定ListView
        mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);
        // getRefreshableView gives the inner ListView that holds the rows, so the adapter and item
        // listeners go on it while mode and refresh listener stay on the wrapper.
        listView = mallSearchListview.getRefreshableView();
        listAdapter = new XSearchMallProductListAdapter(this);
        listView.setAdapter(listAdapter);
        mallSearchListview.setOnRefreshListener(new SearchListRefreshListener(this));
        setListItemClickListener();

        // 设定GridView
        mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);
        gridView = mallSearchGridview.getRefreshableView();
        gridAdapter = new XSearchMallProductGridAdapter(this);
        gridView.setAdapter(gridAdapter);
        // The first page is requested at once, with its paging taken from the grid adapter.
        loadProducts(gridAdapter);
        // 监听拉动
        mallSearchGridview.setOnRefreshListener(new SearchGridRefreshListener(this));
        setGridItemClickListener();
        // 设置滚动监听
        setScrollListeners();
    }

    /**
     * 加载商品
     */
    final void loadProducts(final BaseListAdapter2 adapter) {
        // When offline, no request is made; both views drop any refresh spinner and are limited to
        // pull-from-start, so pulling up asks for no more pages until onSelected sets Mode.BOTH
        // again.
        if(AppUtils.isNetworkAvailable(this,false)){
            // Page number and size come from the passed adapter, so resetting its paging first
            // restarts at the first page, while sortType, shopId, brandId and prices are read from
            // the fields at call time.
            ApiClient.getInstance().getProductService().searchMallProducts(searchKeyword, sortType, shopId, brandId, minPrice, maxPrice, adapter.getNextPage(), adapter.getPageSize())
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MallSearchResultSubscriber(this));
        }else {
            ToastUtils.showShort(this,"无网络连接");
            mallSearchGridview.setState(PullToRefreshBase.State.RESET);
            mallSearchGridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mallSearchListview.setState(PullToRefreshBase.State.RESET);
            mallSearchListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onSelected(View v) {
        // Each case follows one pattern: reset the other three buttons so only one sort is active,
        // clear items and paging in both adapters, allow pulling both ways again, derive sortType,
        // then load the first page.
        switch (v.getId()) {

            case R.id.mall_search_btncomposite:
                mallSearchBtnsale.reset();
                mallSearchBtnprice.reset();
                mallSearchBtndeduction.reset();

                listAdapter.resetPaging();
                listAdapter.removeItems();
                mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);

                gridAdapter.resetPaging();
                gridAdapter.removeItems();
                mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);

                // A state of 0 leaves sortType as it was, so the reload keeps the previous sort;
                // state 1 gives "0" and state 2 gives "1".
                if (mallSearchBtncomposite.getState() != 0) {
                    sortSelection = mallSearchBtncomposite.getState();
                    if (sortSelection == 1) {
                        sortType = "0";
                    } else {
                        sortType = "1";
                    }
                }

                loadProducts(gridAdapter);
                break;

            case R.id.mall_search_btndeduction:
                mallSearchBtnsale.reset();
                mallSearchBtnprice.reset();
                mallSearchBtncomposite.reset();

                listAdapter.resetPaging();
                listAdapter.removeItems();
                mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);

                gridAdapter.resetPaging();
                gridAdapter.removeItems();
                mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);

                // Deduction maps state 1 to "2" and any other nonzero state to "3".
                if (mallSearchBtndeduction.getState() != 0) {
                    sortSelection = mallSearchBtndeduction.getState();
                    if (sortSelection == 1) {
                        sortType = "2";
                    } else {
                        sortType = "3";
                    }
                }

                loadProducts(gridAdapter);
                break;

            case R.id.mall_search_btnsale:
                mallSearchBtndeduction.reset();
                mallSearchBtnprice.reset();
                mallSearchBtncomposite.reset();

                listAdapter.resetPaging();
                listAdapter.removeItems();
                mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);

                gridAdapter.resetPaging();
                gridAdapter.removeItems();
                mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);

                // Sales maps state 1 to "4" and any other nonzero state to "5".
                if (mallSearchBtnsale.getState() != 0) {
                    sortSelection = mallSearchBtnsale.getState();
                    if (sortSelection == 1) {
                        sortType = "4";
                    } else {
                        sortType = "5";
                    }
                }

                loadProducts(gridAdapter);
                break;

            case R.id.mall_search_btnprice:
                mallSearchBtnsale.reset();
                mallSearchBtndeduction.reset();
                mallSearchBtncomposite.reset();

                listAdapter.resetPaging();
                listAdapter.removeItems();
                mallSearchListview.setMode(PullToRefreshBase.Mode.BOTH);

                gridAdapter.resetPaging();
                gridAdapter.removeItems();
                mallSearchGridview.setMode(PullToRefreshBase.Mode.BOTH);

                // For example, state 2 sets sortSelection to 2, fails the test for 1, and sortType
                // becomes "7"; state 1 gives "6".
                if (mallSearchBtnprice.getState() != 0) {
                    sortSelection = mallSearchBtnprice.getState();
                    if (sortSelection == 1) {
                        sortType = "6";
                    } else {
                        sortType = "7";
                    }
                }

                loadProducts(gridAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * 跳转至顶部
     */
    @OnClick(R.id.button_to_top)
    void jumpToTop() {
        // Both views go to the top even though only one is visible, so a later mode switch also
        // starts at the top.
        listView.setSelection(0);
        gridView.setSelection(0);
        buttonToTop.setVisibility(View.GONE);
    }

    private void setGridItemClickListener() {
        gridView.setOnItemClickListener(new SearchGridItemClickListener(this));
    }

    private void setListItemClickListener() {
        listView.setOnItemClickListener(new SearchListItemClickListener(this));
    }

    /**
     * 切换列表或平铺显示
     */
    @OnClick(R.id.mall_search_btnchangeview)
    public void onChangeView() {
        // Only visibility and the icon change; both views keep their adapters and items, so
        // toggling loads nothing.
        if (isListMode) {
            mallSearchGridview.setVisibility(View.VISIBLE);
            mallSearchListview.setVisibility(View.GONE);
            mallSearchBtnchangeview.setImageResource(R.mipmap.icon_changedview);
            isListMode = false;
        } else {
            mallSearchGridview.setVisibility(View.GONE);
            mallSearchListview.setVisibility(View.VISIBLE);
            mallSearchBtnchangeview.setImageResource(R.mipmap.icon_changeviewnormal);
            isListMode = true;
        }
    }

    /**
     * Each view gets its own ListScrollListener instance, both tied to this activity.
     */
    private void setScrollListeners(){
        // 列表滚动事件监听
        listView.setOnScrollListener(new ListScrollListener(this));
        // 平铺滚动事件监听
        gridView.setOnScrollListener(new ListScrollListener(this));
    }
}
