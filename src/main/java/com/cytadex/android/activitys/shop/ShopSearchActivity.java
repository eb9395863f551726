/*
 * Runs a local search screen for shops or products. onCreate reads the type and keyword from the
 * launching intent, wires the title bar, list, location bar and four selector buttons, and
 * requests the first page. loadNextPage turns the keyword, area, sort, category, trade area or
 * distance and page into a request, adds discount and device location for shops, binds the
 * matching adapter and subscribes a handler on the main thread. The selectors report back through
 * the dialog listener methods, each of which reloads, while resetSearch first clears every
 * selection. Location fixes reach the location bar's listener through setLocationListener and
 * onReceiveLocation.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cytadex.android.LocationActivity;
import com.cytadex.android.R;
import com.cytadex.android.adapter.SearchNewProductListAdapter;
import com.cytadex.android.adapter.wrapper.SearchNewShopListAdapter;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.LocationBar;
import com.cytadex.android.widget.selecter.BussSelectDialog;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.GeneralSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectDialog;
import com.cytadex.android.widget.selecter.TextSelectDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.shop.SearchNewProductRequest;
import com.cytadex.api.request.shop.SearchNewShopListRequest;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;
import com.cytadex.domain.search.CategorySubDto;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Search screen for local shops or products. searchType picks which request loadNextPage builds and
 * which adapter the list shows. Every filter callback clears both adapters before reloading, so
 * paging starts again from the first page.
 */
public class ShopSearchActivity extends LocationActivity implements BDLocationListener, BussSelectDialog.OnBussSelectListener, ShopTypeSelectDialog.ShopSelectListener, TextSelectDialog.TextSelectListener, PagingListener {
    // /////////////////////////////////////////////////////////////////////////
    // Views
    // /////////////////////////////////////////////////////////////////////////

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Gets the cached fix at startup; its provider is a ShopSearchLocationListener built on this
     * activity.
     */
    @BindView(R.id.location_bar)
    LocationBar mLocationBar;
    @BindView(R.id.list_ll)
    FrameLayout listLl;
    /**
     * jumpToTop hides this button after moving the list back to its first row.
     */
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;
    /**
     * Pull-to-refresh wrapper around listView; onCreate and every selector callback set Mode.BOTH
     * so pulling either way is enabled.
     */
    @BindView(R.id.paging_list_view)
    PullToRefreshListView mShopListView;
    /**
     * Not bound by ButterKnife: onCreate takes it from the title bar's search view, so it is null
     * before that.
     */
    AutoCompleteTextView searchInput;
    @BindView(R.id.shop_search_empty)
    LinearLayout shopSearchEmpty;
    @BindView(R.id.btn_type)
    ShopTypeSelectButton btnType;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_sort)
    GeneralSelectorButton btnGeneral;
    @BindView(R.id.btn_filter)
    FilterSelectorButton btnFilter;
    @BindView(R.id.shop_search_empty_tv)
    TextView shopSearchEmptyTv;
    @BindView(R.id.chioce_shop)
    TextView chioceShop;
    @BindView(R.id.shop_selector_menu)
    LinearLayout shopSelectorMenu;
    private TextView headerView;
    // /////////////////////////////////////////////////////////////////////////
    // Data
    // /////////////////////////////////////////////////////////////////////////
    SearchNewShopListAdapter shopAdapter;//商家适配器

    /**
     * Filled from the "searchResult" extra in onCreate and copied into every request as searchStr;
     * it stays null when that extra is missing.
     */
    String searchKeyword; //搜索关键字

    /**
     * Set by setLocationListener; onReceiveLocation calls it without a null check, so it must be
     * set before a fix arrives.
     */
    private BDLocationListener locationListener; // 定位监听器
    /**
     * Area known to CurrentLocation at startup, passed to btnBuss only when not null.
     */
    private Area currentArea;
    /**
     * resetSearch sets it to true, while each selector callback sets it to false before reloading.
     */
    public boolean needsReload = true;
    /**
     * ListView inside mShopListView, taken in onCreate; item clicks, scrolling, adapter binding
     * and jumpToTop all go through it.
     */
    ListView listView;
    /**
     * Any value but 0 takes the product branch of loadNextPage; it comes from the "choiceItem"
     * extra and is re-read from the title bar spinner in resetSearch.
     */
    int searchType = 0;//0为商家，1为商品
    /**
     * Product results adapter; loadNextPage binds it in place of shopAdapter when searchType is
     * not 0.
     */
    SearchNewProductListAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_search_activity);

        // Turns on the title bar's type spinner, whose selected position resetSearch later reads
        // back into searchType.
        getTitleBar().setChoiceEnabled(true);
        // Lines below call searchInput without a null check, so the title bar must provide its
        // search view here.
        searchInput = getTitleBar().getSearchView();//获取输入框
        getTitleBar().setOnBackClickListener(new ShopSearchCloseClickListener(this));
        // Moving the spinner to the passed type keeps the title bar and searchType in step;
        // without the extra searchType stays 0.
        if (getIntent().hasExtra("choiceItem")) {
            searchType = getIntent().getIntExtra("choiceItem", 0);
            getTitleBar().getChoiceSpinner().setSelection(searchType);
        }
        if (getIntent().hasExtra("searchResult")) {//获取跳转传递过来的值 查询关键字
            searchKeyword = getIntent().getStringExtra("searchResult");
            if (!TextUtils.isEmpty(searchKeyword) && searchInput != null)
                searchInput.setText(searchKeyword);
        }
        // The hint follows the type settled above, so a product search started from the intent
        // shows the product hint.
        if (searchType == 0) {
            searchInput.setHint("搜本地商家");
        } else {
            searchInput.setHint("搜本地商品");
        }
        // Both adapters exist from the start and loadNextPage chooses one per call, so changing
        // type never needs a new adapter.
        productAdapter = new SearchNewProductListAdapter(this);//商品适配器
        shopAdapter = new SearchNewShopListAdapter(this);//商家适配器
        searchInput.addTextChangedListener(new ShopSearchTextWatcher(this));

        // Mode.BOTH enables pull-down and pull-up, both handled by the ShopSearchRefreshListener
        // set below.
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        // listView must be set before setupListItemClick and setupScrollListener; the scroll setup
        // uses it without a null check.
        listView = mShopListView.getRefreshableView();

        initSearchBar();

        // /////////////////////////////////////////////////////////////////////////
        // 设置事件监听器
        // /////////////////////////////////////////////////////////////////////////
        getTitleBar().setOnSearchClickListener(new ShopSearchButtonClickListener(this));
        // 下拉加载
        mShopListView.setOnRefreshListener(new ShopSearchRefreshListener(this));
        setupListItemClick();
        // 配置滚动监听器
        setupScrollListener();
        // 定位
        BDLocation location = CurrentLocation.getInstance().getLocation();
        // Shows the last cached fix at once instead of waiting for a new one; with none cached the
        // bar is left as it is.
        if (location != null) {
            mLocationBar.onReceiveLocation(location);
        }
        // 监听定位的更新
        mLocationBar.setOnLocationBarProvider(new ShopSearchLocationListener(this));
        // 设置option事件
        btnType.setOnTypeSelectListener(this);
        btnType.setStatusFlag(1);

        LogUtils.debug("ShopTypeSelectDialog", "------我看你会要调用几次--->");

        btnBuss.setOnBussSelectListener(this);
        btnBuss.setStatusBussFlag(1);

        // This activity receives both btnGeneral's and btnFilter's choices through onItemSelected.
        btnGeneral.setOnSelectedListener(this);
        btnFilter.setOnSelectedListener(this);
        //site信息
        currentArea = CurrentLocation.getInstance().getArea();
        if (currentArea != null) {
            btnBuss.setArea(currentArea);
        }
        // Both selectors receive the keyword before the first loadNextPage, which reads their
        // selections.
        btnType.setSearchContent(searchKeyword);
        btnBuss.setSearchContent(searchKeyword);

        // The shop request unboxes CurrentLocation's area id, so it must be known before this
        // first load.
        loadNextPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the "P005" page event on every resume, including returns from screens opened here,
        // not only on first start.
        StatisticsTracker.getInstance(this).trackEvent("P005", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    /**
     * resetSearch:(重置条件，重新加载数据). <br/>
     *
     */
    final void resetSearch() {
        // Reads the type back from the title bar spinner, so a type changed there takes effect in
        // the loadNextPage below.
        searchType = getTitleBar().getChoiceSelectedPosition();
        //重置分页,并清空已加载内容
        if (shopAdapter != null) {
            // Both adapters are cleared because loadNextPage rebinds the list to whichever one matches
            // the type.
            shopAdapter.resetPaging();
            shopAdapter.removeItems();
        }
        if (productAdapter != null) {
            productAdapter.resetPaging();
            productAdapter.removeItems();
        }
        //重置筛选条件
        btnType.initDialog(1);
        btnType.setSelectedValue(null);
        btnBuss.applyMode(1);
        btnBuss.setSelectedValue(null);
        btnGeneral.init();
        btnGeneral.setSelectedValue(null);
        btnFilter.init();
        btnFilter.setSelectedValue(null);
        //重新加载数据
        needsReload = true;
        loadNextPage();
    }

    // /////////////////////////////////////////////////////////////////////////
    // 初始化代码
    // /////////////////////////////////////////////////////////////////////////

    private boolean initSearchBar() {
        //搜索栏显示逻辑
        final RelativeLayout searchLayout = getTitleBar().getSearchLayout();
        // The search layout is shown only when the title bar provides one.
        if (searchLayout != null) {
            searchLayout.setVisibility(View.VISIBLE);
        }

        searchInput.setOnEditorActionListener(new ShopSearchEditorActionListener(this));
        // The result is always false and onCreate ignores it.
        return false;
    }

    /**
     * 初始化 listview item点击事件.
     */
    private void setupListItemClick() {
        if (listView != null) {
            listView.setOnItemClickListener(new ShopSearchItemClickListener((this)));
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadNextPage() {
        // The two branches share their structure; only the shop request carries discount and
        // location, and the value tables differ slightly, as noted on the product branch.
        if (searchType == 0) {
            //搜索商家的参数设置
            LogUtils.debug("ShopSearchActivityssssss","---------1111111111-----------");
            SearchNewShopListRequest searchShopListRequest = new SearchNewShopListRequest();
            // Default area; the trade-area selection below may replace it with the area chosen in
            // btnBuss.
            searchShopListRequest.areaId = CurrentLocation.getInstance().getAreaId().intValue();
            searchShopListRequest.searchStr = searchKeyword;
            //排序
            if (null != btnGeneral){
                if (null != btnGeneral.getSelectedItem()){
                    // The selector's value is parsed with Integer.valueOf, so a non-numeric value
                    // throws; for example 0 gives sortType "1", 1 gives "3", 2 gives "2", and
                    // anything past 8 falls back to "1". No selection sends null.
                    switch (Integer.valueOf(btnGeneral.getSelectedItem().value)){
                        case 0:
                            searchShopListRequest.sortType = "1";
                            break;
                        case 1:
                            searchShopListRequest.sortType = "3";
                            break;
                        case 2:
                            searchShopListRequest.sortType = "2";
                            break;
                        case 3:
                            searchShopListRequest.sortType = "5";
                            break;
                        case 4:
                            searchShopListRequest.sortType = "4";
                            break;
                        case 5:
                            searchShopListRequest.sortType = "7";
                            break;
                        case 6:
                            searchShopListRequest.sortType = "6";
                            break;
                        case 7:
                            searchShopListRequest.sortType = "8";
                            break;
                        case  8:
                            searchShopListRequest.sortType="9";
                    break;
                        default:
                            searchShopListRequest.sortType = "1";
                            break;
                    }
                }else {
                    searchShopListRequest.sortType = null;
                }
            }
            //类型
            if (null != btnType){
                // In mode 1 the category comes from btnType's CategorySubDto, and a missing DTO or
                // id leaves categoryId as built; otherwise the selected ShopClass id is narrowed
                // to int, or null when nothing is selected.
                if (btnType.getMode() == 1){
                    CategorySubDto categorySubDto = btnType.getCategoryDto();
                    if (null != categorySubDto){
                        Integer categoryId = categorySubDto.categoryId;
                        if (null != categoryId){
                            searchShopListRequest.categoryId = categoryId;
                        }
                    }
                }else {
                    if (null != btnType.getSelectedShopClass() ){
                        searchShopListRequest.categoryId = btnType.getSelectedShopClass().getId().intValue();
                    }else {
                        searchShopListRequest.categoryId = null;
                    }
                }
            }

            if (null != btnBuss){
                // With no selected buss tradeId is null; a selected one is read either by its id
                // or, when the id is null, by its name as a distance label.
                if (null != btnBuss.getSelectedBuss()){
                    if (null != btnBuss.getSelectedBuss().id){
                        Long tradeId = btnBuss.getSelectedBuss().id;
                        String busName = btnBuss.getSelectedBuss().name;
                        // Ids 0 and -1 go straight into tradeId. Any other id also moves areaId to
                        // the area held by btnBuss.init(), and a buss named "全部" sends -1 in place
                        // of its id; if init() or its area is null, tradeId and areaId are left as
                        // they were.
                        if (0L != tradeId && -1L != tradeId){
                            if (null != btnBuss.init()){
                                Area area = btnBuss.init().getSelectedArea();
                                if (null != area){
                                    // area.getId() is unboxed here, so the selected area must have
                                    // an id.
                                    searchShopListRequest.areaId = area.getId().intValue();
                                    if ("全部".equals(busName)){
                                        searchShopListRequest.tradeId = new Long(-1).intValue();
                                    }else {
                                        searchShopListRequest.tradeId = tradeId.intValue();
                                    }
                                }
                            }
                        }else {
                            searchShopListRequest.tradeId = tradeId.intValue();
                        }
                    }else {
                        // 按距离筛选
                        int busNum = -1;
                        // Switching on a String throws NullPointerException when the name is null.
                        switch (btnBuss.getSelectedBuss().name){
                            case "<500m":
                                busNum = 0;
                                break;
                            case "<1km":
                                busNum = 1;
                                break;
                            case "<3km":
                                busNum = 2;
                                break;
                            case "<5km":
                                busNum = 3;
                                break;
                            case "距离不限":
                                busNum = 4;
                                break;
                            default:
                                break;
                        }
                        // Two-step mapping: for example "<3km" gives busNum 2 and tradeId -4,
                        // "距离不限" gives 4 and -6, and an unknown label keeps busNum -1 and sends
                        // null.
                        switch (busNum){
                            case 0:
                                searchShopListRequest.tradeId = new Long(-2).intValue();
                                break;
                            case 1:
                                searchShopListRequest.tradeId = new Long(-3).intValue();
                                break;
                            case 2:
                                searchShopListRequest.tradeId = new Long(-4).intValue();
                                break;
                            case 3:
                                searchShopListRequest.tradeId = new Long(-5).intValue();
                                break;
                            case 4:
                                searchShopListRequest.tradeId = new Long(-6).intValue();
                                break;
                            default:
                                searchShopListRequest.tradeId = null;
                                break;
                        }
                    }
                }else {
                    searchShopListRequest.tradeId = null;
                }
            }

            //筛选(优惠方式)
            if (null != btnFilter){
                // Only the value "0" sends discountType "0"; any other selected value sends "1",
                // and with nothing selected the field is left as built.
                if (null != btnFilter.getSelectedItem()){
                    if (btnFilter.getSelectedItem().value.equals("0")){
                        searchShopListRequest.discountType = "0";
                    }else{
                        searchShopListRequest.discountType = "1";
                    }
                }
            }

            //定位
            BDLocation location = CurrentLocation.getInstance().getLocation();
            // new BigDecimal(double) keeps the exact binary value, so a longitude such as 116.4
            // arrives with many trailing digits; with no cached fix both fields are null.
            if (location != null) {
                searchShopListRequest.lon = new BigDecimal(location.getLongitude());
                searchShopListRequest.lat = new BigDecimal(location.getLatitude());
            } else {
                searchShopListRequest.lon = null;
                searchShopListRequest.lat = null;
            }
            // getNextPage supplies the page number; the selector callbacks and resetSearch call
            // resetPaging on this adapter before reloading.
            searchShopListRequest.pageNo = shopAdapter.getNextPage();
            searchShopListRequest.pageSize = 14;//每页大小
            // The adapter is rebound only when the list shows the other one, so the list can switch
            // between shop and product results.
            bindAdapter(shopAdapter);
            // The request runs on Schedulers.io() and the subscriber on the main thread, so it can
            // update views. Each call creates its own LoadingDialog.
            ApiClient.getInstance().getSearchApi().searchCityShopGroup(searchShopListRequest.convertTo()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopSearchResultSubscriber(ShopSearchActivity.this, new LoadingDialog(ShopSearchActivity.this)));

        } else {
            //搜索商品的参数设置
            LogUtils.debug("ShopSearchActivityssssss","---------2222222222222222-----------");
            // Same steps as the shop branch with these differences: sort value 0 and unknown
            // values map to "0" and there is no case 8; a mode-1 DTO with a null id and a
            // ShopClass id of 0 both send categoryId null; distance labels stop at "<5km"; no
            // discount or location is set.
            SearchNewProductRequest searchProductListRequest = new SearchNewProductRequest();
            searchProductListRequest.areaId = CurrentLocation.getInstance().getAreaId().intValue();
            searchProductListRequest.searchStr = searchKeyword;
            //排序
            if (null != btnGeneral){
                if (null != btnGeneral.getSelectedItem()){
                    switch (Integer.valueOf(btnGeneral.getSelectedItem().value)){
                        case 0:
                            searchProductListRequest.sortType = "0";
                            break;
                        case 1:
                            searchProductListRequest.sortType = "3";
                            break;
                        case 2:
                            searchProductListRequest.sortType = "2";
                            break;
                        case 3:
                            searchProductListRequest.sortType = "5";
                            break;
                        case 4:
                            searchProductListRequest.sortType = "4";
                            break;
                        case 5:
                            searchProductListRequest.sortType = "7";
                            break;
                        case 6:
                            searchProductListRequest.sortType = "6";
                            break;
                        default:
                            searchProductListRequest.sortType = "0";
                            break;
                    }
                }else {
                    searchProductListRequest.sortType = null;
                }
            }
            //类型
            if (null != btnType){
                if (btnType.getMode() == 1){
                    if (null != btnType.getCategoryDto()){
                        Integer categoryId = btnType.getCategoryDto().categoryId;
                        if (null != categoryId){
                            searchProductListRequest.categoryId = categoryId;
                        }else {
                            searchProductListRequest.categoryId = null;
                        }
                    }
                }else {
                    if (null != btnType.getSelectedShopClass() ){
                        Long shopClassId = btnType.getSelectedShopClass().getId();
                        if (0L == shopClassId){
                            searchProductListRequest.categoryId = null;
                        }else {
                            searchProductListRequest.categoryId = shopClassId.intValue();
                        }
                    }else {
                        searchProductListRequest.categoryId = null;
                    }
                }
            }

            if (null != btnBuss){
                if (null != btnBuss.getSelectedBuss()){
                    if (null != btnBuss.getSelectedBuss().id){
                        Long tradeId = btnBuss.getSelectedBuss().id;
                        String busName = btnBuss.getSelectedBuss().name;
                        if (0L != tradeId && -1L != tradeId){
                            if (null != btnBuss.init()){
                                Area area = btnBuss.init().getSelectedArea();
                                if (null != area){
                                    searchProductListRequest.areaId = area.getId().intValue();
                                    if ("全部".equals(busName)){
                                        searchProductListRequest.tradeId = new Long(-1).intValue();
                                    }else {
                                        searchProductListRequest.tradeId = tradeId.intValue();
                                    }
                                }
                            }
                        }else {
                            searchProductListRequest.tradeId = tradeId.intValue();
                        }
                    }else {
                        // 按距离筛选
                        int busNum = -1;
                        switch (btnBuss.getSelectedBuss().name){
                            case "<500m":
                                busNum = 0;
                                break;
                            case "<1km":
                                busNum = 1;
                                break;
                            case "<3km":
                                busNum = 2;
                                break;
                            case "<5km":
                                busNum = 3;
                                break;
                            default:
                                break;
                        }
                        // For example "<500m" gives busNum 0 and tradeId -2; "距离不限" has no case
                        // here, so it ends as null.
                        switch (busNum){
                            case 0:
                                searchProductListRequest.tradeId = new Long(-2).intValue();
                                break;
                            case 1:
                                searchProductListRequest.tradeId = new Long(-3).intValue();
                                break;
                            case 2:
                                searchProductListRequest.tradeId = new Long(-4).intValue();
                                break;
                            case 3:
                                searchProductListRequest.tradeId = new Long(-5).intValue();
                                break;
                            default:
                                searchProductListRequest.tradeId = null;
                                break;
                        }
                    }
                }else {
                    searchProductListRequest.tradeId = null;
                }

            }
            // Page fields are set only when the adapter exists; pageSize is 14 as in the shop
            // branch.
            if (productAdapter!=null){
                searchProductListRequest.pageNo =productAdapter.getNextPage();
                searchProductListRequest.pageSize =14;//每页大小
            }
            bindAdapter(productAdapter);
            // Product results go to ShopSearchObserver rather than ShopSearchResultSubscriber, on
            // the same io and main-thread schedulers with a new LoadingDialog.
            ApiClient.getInstance().getSearchApi().searchCityProductGroup(searchProductListRequest.convertTo()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopSearchObserver(ShopSearchActivity.this, new LoadingDialog(ShopSearchActivity.this)));

        }
    }

    /**
     * 跳转到顶部.
     */
    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        // setSelection(0) jumps to position 0, header rows included, with no scroll animation.
        if (listView != null) {
            listView.setSelection(0);
        }
        homeBtnToTop.setVisibility(View.GONE);
    }



    /**
     * 配置滚动监听器.
     */
    private void setupScrollListener() {
        // Must run after listView is taken in onCreate, as it is used here without a null check.
        listView.setOnScrollListener(new ShopSearchScrollListener(this)
        );
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when header or footer views exist, so
     * the wrapped adapter is compared by reference. setAdapter runs only on a real change, since
     * rebinding would reset the list on every loaded page; for example two shop pages in a row
     * bind once.
     */
    private void bindAdapter(ListAdapter adapter) {
        ListAdapter current = listView.getAdapter();
        if (current instanceof HeaderViewListAdapter) {
            current = ((HeaderViewListAdapter) current).getWrappedAdapter();
        }
        if (current != adapter) {
            listView.setAdapter(adapter);
        }
    }

    /**
     * 区域选项，包含site
     *
     * @param buss
     */
    @Override
    public void onBussSelected(Buss buss) {
        //重置分页,并清空已加载内容
        if (shopAdapter != null) {
            // loadNextPage reads the new choice from btnBuss.getSelectedBuss() itself, so a reset
            // and reload are all this needs.
            shopAdapter.resetPaging();
            shopAdapter.removeItems();
        }
        if (productAdapter != null) {
            productAdapter.resetPaging();
            productAdapter.removeItems();
        }
        //加载数据将页面重置
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        needsReload = false;
        loadNextPage();
    }

    /**
     * 综合选项列表
     *
     * @param item
     */
    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        //重置分页,并清空已加载内容
        if (shopAdapter != null) {
            // One handler serves both btnGeneral and btnFilter, since loadNextPage reads each
            // button's getSelectedItem for sort and discount.
            shopAdapter.resetPaging();
            shopAdapter.removeItems();
        }
        if (productAdapter != null) {
            productAdapter.resetPaging();
            productAdapter.removeItems();
        }
        //加载数据将页面重置
        needsReload = false;
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    /**
     * 自定义类型选择.
     *
     * @param shopClass shop class
     */
    @Override
    public void onShopClassSelected(ShopClass shopClass) {
        //重置分页,并清空已加载内容
        if (shopAdapter != null) {
            // loadNextPage picks this up through btnType.getSelectedShopClass() when the type
            // button is not in mode 1.
            shopAdapter.resetPaging();
            shopAdapter.removeItems();
        }
        if (productAdapter != null) {
            productAdapter.resetPaging();
            productAdapter.removeItems();
        }
        //加载数据将页面重置
        needsReload = false;
        mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadNextPage();
    }

    @Override
    public void onCategorySelected(CategorySubDto category) {
        // Both branches do the same; the mode only decides, inside loadNextPage, whether the
        // category DTO or the ShopClass feeds categoryId.
        if (btnType.getMode() == 1) {
            //重置分页,并清空已加载内容
            if (shopAdapter != null) {
                shopAdapter.resetPaging();
                shopAdapter.removeItems();
            }
            if (productAdapter != null) {
                productAdapter.resetPaging();
                productAdapter.removeItems();
            }
            //加载数据将页面重置
            needsReload = false;
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
            loadNextPage();
        } else {
            //重置分页,并清空已加载内容
            if (shopAdapter != null) {
                shopAdapter.resetPaging();
                shopAdapter.removeItems();
            }
            if (productAdapter != null) {
                productAdapter.resetPaging();
                productAdapter.removeItems();
            }
            //加载数据将页面重置
            needsReload = false;
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
            loadNextPage();
        }
    }

    @Override
    public void onTradeSelected(TradeDtoList tDto) {
        // Both branches do the same; loadNextPage maps btnBuss's current selection to tradeId and
        // areaId.
        if (btnBuss.getMode() == 1) {
            //重置分页,并清空已加载内容
            if (shopAdapter != null) {
                shopAdapter.resetPaging();
                shopAdapter.removeItems();
            }
            if (productAdapter != null) {
                productAdapter.resetPaging();
                productAdapter.removeItems();
            }
            //加载数据将页面重置
            needsReload = false;
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
            loadNextPage();
        } else {
            //重置分页,并清空已加载内容
            if (shopAdapter != null) {
                shopAdapter.resetPaging();
                shopAdapter.removeItems();
            }
            if (productAdapter != null) {
                productAdapter.resetPaging();
                productAdapter.removeItems();
            }
            //加载数据将页面重置
            needsReload = false;
            mShopListView.setMode(PullToRefreshBase.Mode.BOTH);
            loadNextPage();
        }
    }

    /**
     * 定位监听器.
     *
     * @param listener 定位监听器
     *                 设置定位监听器
     */
    public void setLocationListener(BDLocationListener listener) {
        // 保存定位监听器
        locationListener = listener;
        // 更新当前位置
        requestLocation(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes are ignored; a real one goes to the listener from setLocationListener, then
        // stopLocation(this) is called.
        if (location != null) {
            // 通知定位监听器
            locationListener.onReceiveLocation(location);
            // 取消定位服务
            stopLocation(this);
        }
    }

    /**
     * 跳转到商家列表
     */
    @OnClick(R.id.chioce_shop)
    public void clickChioceShop() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back a ShopListActivity already in the task and closes
        // the activities above it; finish then ends this screen as well.
        Intent intent = new Intent(this, ShopListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Location stops first, then each selector that was bound is unbound, and super.onDestroy
        // runs last.
        stopLocation(this);
        if (btnType != null) {
            btnType.unbind();
        }
        if (btnBuss != null) {
            btnBuss.unbind();
        }
        if (btnGeneral != null) {
            btnGeneral.unbind();
        }
        if (btnFilter != null) {
            btnFilter.unbind();
        }
        super.onDestroy();
    }
}
