/*
 * Shows a mall product search result in a switchable list and grid, with sorting, category and
 * price filters, and adding goods to the cart with a flying-image animation. Sort buttons, the
 * category dialog, the filter popup and the search box each update the shared filter fields
 * (searchKeyword, categoryId, minPrice, maxPrice, sortType). Most then call reloadList, which
 * clears both adapters and calls loadGoods with a request that buildRequest assembles from those
 * fields and the grid adapter's paging. Every network call runs on the io scheduler, delivers on
 * the main thread and is kept in subscriptions, which onDestroy unsubscribes. onCreate must run
 * first: it creates that list before loadCategories and setupLists start requests.
 */
package com.cytadex.android.views.mall;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.NewShopCartActivity;
import com.cytadex.android.activitys.search.FilterConfirmListener;
import com.cytadex.android.activitys.search.FilterPopupWindow;
import com.cytadex.android.activitys.search.SearchPopupWindow;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter;
import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshGridView;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.MoveImageView;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.selecter.MallTypeSelectDialog;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.TypeMallSelectButton;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.search.SearchShopGoodRequest;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.mall.Channel;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is itself the listener for its sort buttons, the category dialog, both filter
 * popups, the adapters' add-to-cart events and the spec dialog, so all state changes go through
 * the fields below.
 */
public class MallGoodListActivity extends UDuiActivity implements View.OnClickListener, FilterPopupWindow.FilterCallback, FilterConfirmListener, MallGoodListviewAdapter.OnAddCartListener, MallGoodsNormsDialog.SelectionListener, MallTypeSelectDialog.OnTypeSelectedListener, SelectorTextButton.OnSelectorListener  {
    private static final String TAG = "MallGoodListActivity";
    /*******************动画相关*******************/
    @BindView(R.id.rly_bezier_curve_shopping_cart)
    RelativeLayout rootView;
    /**
     * onCreate looks this up by the same id that binds rootView, so both fields refer to the same
     * layout that flyToCart draws into.
     */
    RelativeLayout shoppingCartRoot;
    /**
     * Set by onChannelSelected and the filter callbacks; onFilterChanged and
     * onFilterCategorySelected derive categoryId from it, so an older value can carry into later
     * filters.
     */
    public Integer channelId = null;
    private String channelName = null;
    public static final String GOODS_PARENTID_EXTRA_KEY = "GOODS_PARENTID_EXTRA";
    /**
     * When this intent extra is present, onCreate uses it as both searchKeyword and categoryName
     * and shows it in the title bar search box.
     */
    public static final String PRODUCT_SEARCH_EXTRA_KEY = "PRODUCT_SEARCH_EXTRA";
    private String searchKeyword;
    /**
     * While true, the next tap on the change-view button shows the grid and hides the list, then
     * sets this to false; the tap after that does the reverse.
     */
    public boolean gridMode = true;
    /**
     * Written as "1" or "3" by onSelected, but buildRequest never reads it; only sortType reaches
     * the request.
     */
    private String sortKey = "0";
    private boolean ascending = true;
    /**
     * Sort code sent with each request: "0" for popularity, "2"/"3" for discount
     * ascending/descending, "5" for sales, "6"/"7" for price ascending/descending, as set in
     * onSelected and onClick.
     */
    private String sortType = "0";
    /**
     * Category filter as a string id; null means no category, and a tree with id 0 maps to null in
     * onCategorySelected.
     */
    private String categoryId;
    /**
     * Price bounds; null when no bound is set. buildRequest copies them into the request as they
     * are.
     */
    private Integer minPrice, maxPrice;
    String categoryName;
    private String extraText, filterText;
    private SearchPopupWindow searchPopup = new SearchPopupWindow();
    /**
     * Created lazily on the first filterClick and reused afterwards; onFilterChanged dismisses it
     * after a load starts.
     */
    private FilterPopupWindow filterPopup;
    private boolean autoLoad = true;
    /**
     * Holds every Rx subscription started here so onDestroy can cancel those still running;
     * created in onCreate before any request is made.
     */
    private ArrayList<Subscription> subscriptions;
    private boolean loadFlag;
    /**
     * Last state read from the discount or price button: 1 gives ascending, any other non-zero
     * value gives descending.
     */
    private int sortIndex;
    MallGoodListviewAdapter listAdapter;
    ListView listView;
    MallGoodGridviewAdapter gridAdapter;
    private GridView gridView;
    @BindView(R.id.mall_goodlist_sorrytext)TextView sorrytext;
    @BindView(R.id.mall_goodlist_empty) LinearLayout emptylayout;
    @BindView(R.id.mall_goodlist_listview)PullToRefreshListView mallGoodlistListview;
    @BindView(R.id.mall_goodlist_gridview)PullToRefreshGridView mallGoodlistGridview;
    @BindView(R.id.mall_goodlist_btntype)TypeMallSelectButton mallGoodlistBtntype;
    @BindView(R.id.mall_goodlist_btndeduction)SelectorTextButton mallGoodlistBtndeduction;//折扣
    @BindView(R.id.mall_goodlist_btnsale)SelectorTextButton mallGoodlistBtnsale;//销量
    @BindView(R.id.mall_goodlist_popularity) SelectorTextButton mallGoodlistPopularity;//人气
    @BindView(R.id.mall_goodlist_btnprice) SelectorTextButton mallGoodlistBtnprice;//价格
    @BindView(R.id.mall_goodlist_btnchangeview)ImageView mallGoodlistBtnchangeview;
    @BindView(R.id.mall_goodlist_linear) LinearLayout goodlistlinear;
    @BindView(R.id.mall_gooddetail_catnum) TextView cartnum;
    @BindView(R.id.mall_goodlist_addcartview) ImageView ivAddCartView;
    @BindView(R.id.mall_goodlist_btnfilter)RelativeLayout mall_goodlist_btnfilter;
    @BindView(R.id.mall_goodlist_cartview)RelativeLayout mall_goodlist_cartview;
    @BindView(R.id.title_bar_rl)RelativeLayout title_bar_rl;
    @BindView(R.id.title_bar)TitleBar titleBar;
    @BindView(R.id.main)View main;
    /**
     * onSkuSelected reads the chosen product from this dialog and dismisses it before sending the
     * user to log in.
     */
    MallGoodsNormsDialog normsDialog;
    @BindView(R.id.ll_cart_zone)LinearLayout llCartZone;
    @BindView(R.id.home_btn_to_top)ImageView homeBtnToTop;

    /**
     * Read from the "menu" intent extra; when present it supplies the initial category id, name
     * and the category button's text.
     */
    public NavMenu navMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_good_list);
        shoppingCartRoot = (RelativeLayout) findViewById(R.id.rly_bezier_curve_shopping_cart);
        navMenu = (NavMenu) this.getIntent().getSerializableExtra("menu");
        // Must be created before loadCategories and setupListeners, since both start requests that
        // add to this list and loadCategories adds without a null check.
        this.subscriptions = new ArrayList<>();

        mallGoodlistBtntype.setTextColor(ContextCompat.getColor(this,R.color.primary));
        if (navMenu!=null) {
            this.categoryName = navMenu.getLinkedName();
            // The menu's linked id becomes the string categoryId, so the first goods request is
            // already filtered by it.
            this.categoryId = navMenu.getLinkedId().toString();
            mallGoodlistBtntype.setSelectorText(navMenu.getLinkedName());
        }else {
            mallGoodlistBtntype.setSelectorText("全部分类");
        }
        // The search extra overwrites categoryName but keeps any categoryId from the menu, so the
        // first request combines the keyword with the menu's category.
        if (getIntent().getStringExtra(PRODUCT_SEARCH_EXTRA_KEY)!=null){
            searchKeyword = getIntent().getStringExtra(PRODUCT_SEARCH_EXTRA_KEY);
            this.categoryName = searchKeyword;
            titleBar.getSearchView().setText(searchKeyword);
        }
        // Categories load first; setupListeners then builds the lists, whose setup starts the
        // first goods request.
        loadCategories();
        setupListeners();
        titleBar.setOnBackClickListener(new BackClickListener(this));
    }

    /**
     * Each sort button gets two listeners: onClick toggles its state and colours, and onSelected
     * turns that state into sortType and reloads. setupLists must run before the item-click and
     * scroll setup, because it assigns listView and gridView.
     */
    private void setupListeners() {
        mallGoodlistBtntype.setOnMallTypeSelectListener(this);
        mallGoodlistBtntype.setNavMenu(navMenu);
        mallGoodlistBtnsale.setImgSelectVisible();
        mallGoodlistPopularity.setImgSelectVisible();
        mallGoodlistBtndeduction.setOnClickListener(this);
        mallGoodlistBtnsale.setOnClickListener(this);
        mallGoodlistPopularity.setOnClickListener(this);
        mallGoodlistBtnprice.setOnClickListener(this);
        mallGoodlistBtndeduction.setOnSelectorListener(this);
        mallGoodlistBtnsale.setOnSelectorListener(this);
        mallGoodlistBtnprice.setOnSelectorListener(this);
        mallGoodlistPopularity.setOnSelectorListener(this);
        // Popularity starts highlighted to match the initial sortType of "0".
        this.mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.primary);
        setupLists();
        setListItemClickListener();
        setItemClickListeners();
        setupScrollListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed each time the screen comes back, so items added in the cart
        // screen or elsewhere show up.
        loadCartCount();
        StatisticsTracker.getInstance(this).trackEvent("P002",
                StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    /**
     * Both pull-to-refresh views start in BOTH mode, so pull-down refresh and pull-up paging both
     * work; both adapters get this activity as context and as add-to-cart listener.
     */
    private void setupLists() {
        this.mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView = this.mallGoodlistListview.getRefreshableView();
        this.listAdapter = new MallGoodListviewAdapter(this, this);

        this.mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
        this.gridView = this.mallGoodlistGridview.getRefreshableView();
        this.gridAdapter = new MallGoodGridviewAdapter(this, this);

        this.listView.setAdapter(listAdapter);
        this.gridView.setAdapter(gridAdapter);
        // The first page is requested with the grid adapter's paging; GoodListSubscriber handles
        // the result.
        this.loadGoods(buildRequest(gridAdapter));
        enableSearchLayout();

        TextView emptyView = new TextView(this);
        emptyView.setText("数据拼命加载中....");
        emptyView.setGravity(Gravity.CENTER);
        mallGoodlistListview.setEmptyView(emptyView);
        // One placeholder TextView serves as the empty view of both lists while the first page
        // loads.
        mallGoodlistGridview.setEmptyView(emptyView);
        setRefreshListeners();
    }

    private void enableSearchLayout() {
        // Looks the title bar up through getTitleBar rather than the bound titleBar field.
        TitleBar titleBar = getTitleBar();
        titleBar.setSearchLayoutEnabled(true);
    }

    /**
     * Starts a new keyword search from the search box text: clears the category and price filters,
     * puts sortType back to "0", resets the discount, sales and price buttons, and shows an "all
     * categories" tree with id 0 on the category button.
     */
    private void resetSearch() {
        searchKeyword = titleBar.getSearchView().getText().toString();
        categoryName=searchKeyword;
        categoryId=null;
        minPrice=null;
        maxPrice=null;
        sortType = "0";
        mallGoodlistBtndeduction.reset();
        mallGoodlistBtnsale.reset();
        mallGoodlistBtnprice.reset();

        ProductCategoryTree productCategoryTree = new ProductCategoryTree();
        productCategoryTree.setId(0);
        productCategoryTree.setName("全部分类");
        mallGoodlistBtntype.setTree(productCategoryTree);
        mallGoodlistBtntype.setSelectorText(productCategoryTree.name);

        // TextUtils.isEmpty covers null and "", and the trim check rejects whitespace only, so a
        // box holding "  " shows the prompt toast instead of loading.
        if (!TextUtils.isEmpty(searchKeyword) && searchKeyword.trim().length() != 0) {
            if (listAdapter != null) {
                listAdapter.removeItems();
            }
            if (gridAdapter != null) {
                gridAdapter.removeItems();
                // Grid paging is reset before buildRequest reads it, so the new search starts from
                // the first page.
                gridAdapter.resetPaging();
                loadGoods(buildRequest(gridAdapter));
            }
        } else {
            ToastUtils.showShort(this, "请输入搜索内容");
        }
    }

    private void setRefreshListeners() {
        this.mallGoodlistListview.setOnRefreshListener(new ListPullRefreshListener(this));
        this.mallGoodlistGridview.setOnRefreshListener(new GridPullRefreshListener(this));
    }

    /**
     * Without a network, shows a toast and limits both lists to PULL_FROM_START so only pull-down
     * refresh stays available; reloadList and the category callbacks set BOTH again. Otherwise
     * request.convertTo() gives the API form and each call gets its own LoadingDialog.
     */
    private void loadGoods(SearchShopGoodRequest request) {
        LogUtils.debug(TAG, "onSearchPaing: paing");
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            mallGoodlistGridview.setState(PullToRefreshBase.State.RESET);
            mallGoodlistGridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mallGoodlistListview.setState(PullToRefreshBase.State.RESET);
            mallGoodlistListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            Subscription s = ApiClient.getInstance().getSearchApi()
                    .searchProductGroup(request.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodListSubscriber(this, new LoadingDialog(this)));
            if (subscriptions != null) {
                subscriptions.add(s);
            }
        }
    }

    /**
     * Snapshots the current filter fields together with the given adapter's next page and page
     * size. Every caller shown passes gridAdapter; brandName is always sent empty.
     */
    private SearchShopGoodRequest buildRequest(BaseListAdapter2 adapter) {
        SearchShopGoodRequest request = new SearchShopGoodRequest();
        request.searchStr = searchKeyword;
        request.sortType = sortType;
        request.categoryId = categoryId;
        request.brandName = "";
        request.minPrice = minPrice;
        request.maxPrice = maxPrice;
        request.pageNo = adapter.getNextPage();
        request.pageSize = adapter.getPageSize();
        return request;
    }

    private void setItemClickListeners() {
        GridItemClickListener listener = new GridItemClickListener(this);
        this.gridView.setOnItemClickListener(listener);
    }
    private void setListItemClickListener() {
        ListItemClickListener listener = new ListItemClickListener(this);
        this.listView.setOnItemClickListener(listener);
    }

    /**
     * The change-view and cart buttons share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.mall_goodlist_btnchangeview, R.id.mall_goodlist_addcartview})
    public void onChangeViewClick(View view) {
        switch (view.getId()) {
            case R.id.mall_goodlist_btnchangeview:
                if (this.gridMode) {
                    this.mallGoodlistGridview.setVisibility(View.VISIBLE);
                    this.mallGoodlistListview.setVisibility(View.GONE);
                    this.mallGoodlistBtnchangeview.setImageResource(R.mipmap.icon_search_changeview);
                    this.gridMode = false;

                } else {
                    this.mallGoodlistGridview.setVisibility(View.GONE);
                    this.mallGoodlistListview.setVisibility(View.VISIBLE);
                    this.mallGoodlistBtnchangeview.setImageResource(R.mipmap.icon_changeviewnormal);
                    this.gridMode = true;
                }
                break;
            case R.id.mall_goodlist_addcartview:
                // Opens the cart screen directly, without the login check that onSkuSelected
                // makes.
                Intent intent = new Intent(this, NewShopCartActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * A tree with id 0 stands for all categories. It updates the button and reloads without a
     * categoryId, leaving categoryName as it was.
     */
    @Override
    public void onCategorySelected(ProductCategoryTree tree, int parentPosition, int groupPosition, int position) {
        // Positions are stored on the button before the null check, so they update even when tree
        // is null.
        mallGoodlistBtntype.setSetParentPosition(parentPosition);
        mallGoodlistBtntype.setSetGroupPosition(groupPosition);
        mallGoodlistBtntype.setTag(position);
        if (tree != null) {
            mallGoodlistBtntype.setSelectorText(tree.getName());
            // Both adapters are emptied and paged from the start, and both views set back to BOTH,
            // before the new category loads.
            listAdapter.resetPaging();
            listAdapter.removeItems();
            mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
            gridAdapter.resetPaging();
            gridAdapter.removeItems();
            mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
            mallGoodlistBtntype.setTree(tree);
            // A tree with id 15 gives categoryId "15" and its name as categoryName; id 0 only
            // clears categoryId.
            if(tree.getId() != 0) {
                categoryId = tree.getId()+"";
                categoryName = tree.getName();
            } else {
                categoryId = null;
            }

            loadGoods(buildRequest(gridAdapter));
        }
    }

    @Override
    public void onChannelSelected(Channel channel) {
        if (channel != null) {
            mallGoodlistBtntype.setSelectorText(channel.getName());
            this.channelName=channel.getName();
            // The id is narrowed to int with intValue().
            this.channelId=channel.getId().intValue();
        }

        listAdapter.resetPaging();
        listAdapter.removeItems();
        mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
        gridAdapter.resetPaging();
        gridAdapter.removeItems();
        mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        // Both views are scrolled to the top whichever one is visible, then the button is hidden.
        listView.setSelection(0);
        gridView.setSelection(0);
        homeBtnToTop.setVisibility(View.INVISIBLE);
    }

    /**
     * Called with a sort button once its state changes. Discount and price map state 1 to
     * ascending ("2" or "6") and any other non-zero state to descending ("3" or "7"); state 0
     * keeps the old sortType but still reloads. Sales reloads with the "5" set in onClick, and
     * popularity sets "0".
     */
    @Override
    public void onSelected(View v) {
        switch (v.getId()) {
            case R.id.mall_goodlist_btndeduction:
                mallGoodlistBtnsale.reset();
                mallGoodlistBtnprice.reset();
                this.sortKey = "1";
                // A state of 0 leaves sortType as it was, so the reload below repeats the previous
                // sort.
                if (this.mallGoodlistBtndeduction.getState() != 0) {
                    sortIndex = this.mallGoodlistBtndeduction.getState();
                    if (sortIndex == 1) {
                        this.ascending = true;
                        this.sortType="2";
                    } else {
                        this.ascending = false;
                        this.sortType="3";
                    }
                }
                reloadList();
                break;
            case R.id.mall_goodlist_btnsale:
                reloadList();
                break;
            case R.id.mall_goodlist_popularity:
                this.sortType = "0";
                reloadList();
                break;
            case R.id.mall_goodlist_btnprice:
                mallGoodlistBtnsale.reset();
                mallGoodlistBtndeduction.reset();
                this.sortKey = "3";
                if (this.mallGoodlistBtnprice.getState() != 0) {
                    sortIndex = this.mallGoodlistBtnprice.getState();
                    if (sortIndex == 1) {
                        this.ascending = true;
                        this.sortType = "6";
                    } else {
                        this.ascending = false;
                        this.sortType = "7";
                    }
                }
                reloadList();
                // Turning sales and popularity black here shows price as the only active sort.
                this.mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.black);
                this.mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.black);
                break;
        }
    }


    /**
     * Modes are set back to BOTH first so pull-up paging works again after a no-network load left
     * it at PULL_FROM_START; paging is reset before buildRequest reads the grid adapter's next
     * page.
     */
    private void reloadList() {
        mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
        mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
        listAdapter.resetPaging();
        listAdapter.removeItems();
        gridAdapter.resetPaging();
        gridAdapter.removeItems();
        loadGoods(buildRequest(gridAdapter));
    }

    @OnClick(R.id.mall_goodlist_btnfilter)
    public void filterClick() {
        // The popup is built once, anchored at the main view, and shown again only when it is not
        // already showing, so repeated taps do not stack shows.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, this);
            filterPopup.show(this.main);
        } else if (!filterPopup.isShowing()) {
            filterPopup.show(this.main);
        }
    }

    /**
     * Uses the application context for the network check and toast; CategoryTreeSubscriber
     * receives the category tree.
     */
    private void loadCategories() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            Subscription s = ApiClient.getInstance().getCategoryService()
                    .getProductCategoryTree()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CategoryTreeSubscriber(this, new LoadingDialog(this)));
            if (s != null) {
                subscriptions.add(s);
            }
        }
    }

    @OnClick(R.id.mall_goodlist_empty)
    public void otherClick() {
        // Tapping the empty-result layout opens MainActivity with EXTRA_TO_INDEX 0.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA_TO_INDEX", 0);
        startActivity(intent);
    }

    private void setupScrollListeners() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(500);

        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);


        // Each view gets its own ListScrollListener instance, both tied to this activity.
        this.listView.setOnScrollListener(new ListScrollListener(this));
        this.gridView.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * Integer.parseInt throws NumberFormatException when minPriceTxt or maxPriceTxt is non-empty
     * but not a whole number.
     */
    @Override
    public void onFilterConfirm(boolean set, String minPriceTxt, String maxPriceTxt, String categoryId,int resetFlag) {
        // The filter button stays visible while a filter is set and is hidden when set is false.
        if (set){
            this.mall_goodlist_btnfilter.setVisibility(View.VISIBLE);
        }else {
            this.mall_goodlist_btnfilter.setVisibility(View.GONE);
        }
        // With all three values present, the list reloads at once with them, from the grid view
        // and from the list view with any resetFlag.
        if (!TextUtils.isEmpty(minPriceTxt)&&!TextUtils.isEmpty(maxPriceTxt)&&!TextUtils.isEmpty(categoryId)){
            // All three branches assign the same three values and call reloadList; they differ
            // only in what they log.
            if (mallGoodlistGridview.getVisibility() == View.VISIBLE){
                this.minPrice = Integer.parseInt(minPriceTxt);
                this.maxPrice = Integer.parseInt(maxPriceTxt);
                this.categoryId = categoryId;
                reloadList();
                LogUtils.debug("MallGoodListActivitysss","------列表已经加载-------->1111111");
            }else{
                if (resetFlag == 1){
                    this.minPrice = Integer.parseInt(minPriceTxt);
                    this.maxPrice = Integer.parseInt(maxPriceTxt);
                    this.categoryId = categoryId;
                    reloadList();

                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载最小值resetFlag-------->"+minPrice);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载最大值resetFlag-------->"+maxPrice);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载分类编号resetFlag-------->"+this.categoryId);

                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换最小值resetFlag-------->"+minPriceTxt);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换最大值resetFlag-------->"+maxPriceTxt);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换分类编号resetFlag-------->"+this.categoryId);
                }else {
                    this.minPrice = Integer.parseInt(minPriceTxt);
                    this.maxPrice = Integer.parseInt(maxPriceTxt);
                    this.categoryId = categoryId;
                    reloadList();
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载最小值-------->"+minPrice);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载最大值-------->"+maxPrice);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载分类编号-------->"+categoryId);

                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换最小值-------->"+minPriceTxt);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换最大值-------->"+maxPriceTxt);
                    LogUtils.debug("MallGoodListActivitysss","------列表已经加载转换分类编号-------->"+categoryId);
                }
            }
        }else if(!TextUtils.isEmpty(categoryId)){
            this.categoryId= categoryId;
            reloadList();
            LogUtils.debug("MallGoodListActivitysss","------列表已经加载33333333的值-------->"+categoryId);
        }else if(!TextUtils.isEmpty(minPriceTxt)&&!TextUtils.isEmpty(maxPriceTxt)){
            this.minPrice = Integer.parseInt(minPriceTxt);
            this.maxPrice = Integer.parseInt(maxPriceTxt);
            reloadList();
            LogUtils.debug("MallGoodListActivitysss","------列表已经加载-------->44444444");
        }else if (TextUtils.isEmpty(minPriceTxt)&&TextUtils.isEmpty(maxPriceTxt)&&TextUtils.isEmpty(categoryId)){
            this.minPrice = !minPriceTxt.equals("") && minPriceTxt != null ? Integer.valueOf(Integer.parseInt(minPriceTxt)) : null;
            this.maxPrice = !maxPriceTxt.equals("") && maxPriceTxt != null ? Integer.valueOf(Integer.parseInt(maxPriceTxt)) : null;
            this.categoryId = categoryId!=null&&!categoryId.equals("") ? categoryId : null;
            reloadList();
            LogUtils.debug("MallGoodListActivitysss","------列表已经加载-------->5555555555");
        }
    }

    /**
     * Names chosen in the type dialog are ignored.
     */
    @Override
    public void onNameSelected(String first, String tag) {

    }


    /**
     * Dismisses the category dialog, unbinds each adapter's current view holder and cancels any
     * call still running, so no callback reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mallGoodlistBtntype != null) {
            mallGoodlistBtntype.dismissDialog();
        }
        if (listAdapter != null) {
            MallGoodListviewAdapter.ViewHolder currentHolder = this.listAdapter.getCurrentHolder();
            if (currentHolder != null) {
                currentHolder.unbind();
            }
        }

        if (gridAdapter != null) {
            MallGoodGridviewAdapter.ViewHolder currentHolder = this.gridAdapter.getCurrentHolder();
            if (currentHolder != null) {
                currentHolder.unbind();
            }
        }

        // Safe to iterate without a null check because onCreate always creates the list.
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }

    /**
     * Builds its own request instead of calling buildRequest: it clears the keyword and search
     * box, reads the keys "productCategoryTreeName", "productCategoryTreeId", "minPrice" and
     * "maxPrice", and pages from listAdapter. Both lists are emptied before the price check, so a
     * rejected range leaves them empty.
     */
    @Override
    public void onFilterChanged(HashMap<String, String> filters) {
        mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
        mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
        listAdapter.resetPaging();
        listAdapter.removeItems();
        gridAdapter.resetPaging();
        gridAdapter.removeItems();

        SearchShopGoodRequest request = new SearchShopGoodRequest();
        searchKeyword = "";
        categoryName = filters.get("productCategoryTreeName");
        titleBar.getSearchView().setText(searchKeyword);
        request.sortType = sortType;

        request.categoryId = filters.get("productCategoryTreeId");
        if(!TextUtils.isEmpty(filters.get("productCategoryTreeId"))){
            channelId = Integer.parseInt( filters.get("productCategoryTreeId") );
        }

        // request.categoryId takes the raw filter value, while the field comes from channelId, so
        // with an empty filter id the field keeps an earlier channelId for later reloads.
        categoryId = channelId != null ? channelId.toString() : null;
        if(!filters.get("minPrice").equals("")) {
            request.minPrice = Integer.parseInt(filters.get("minPrice"));
            minPrice = Integer.parseInt(filters.get("minPrice"));
        } else {
            minPrice = null;
        }
        if(!filters.get("maxPrice").equals("")) {
            request.maxPrice = Integer.parseInt(filters.get("maxPrice"));
            maxPrice = Integer.parseInt(filters.get("maxPrice"));
        } else {
            maxPrice = null;
        }

        // Paging comes from listAdapter here, not gridAdapter.
        request.pageNo = listAdapter.getNextPage();
        request.pageSize = listAdapter.getPageSize();

        // When both prices are given and min exceeds max, such as 100 and 50, a toast is shown,
        // nothing loads and the popup stays open; the min and max fields already hold the new
        // values.
        if(!filters.get("maxPrice").equals("")&&!filters.get("minPrice").equals("")){
            if(minPrice>maxPrice){
                ToastUtils.showReplacing(this,"最高价格不能小于最低价格哦～");
            } else{
                loadGoods(request);
                filterPopup.dismiss();
            }
        }else{
            loadGoods(request);
            filterPopup.dismiss();
        }

    }
    /**
     * Loads at once with the chosen tree, the current sortType and price bounds, and clears the
     * keyword. A tree with id 12 gives request.categoryId "12", channelId 12 and categoryId "12";
     * tree must not be null.
     */
    @Override
    public void onFilterCategorySelected(ProductCategoryTree tree) {
        mallGoodlistListview.setMode(PullToRefreshBase.Mode.BOTH);
        mallGoodlistGridview.setMode(PullToRefreshBase.Mode.BOTH);
        listAdapter.resetPaging();
        listAdapter.removeItems();
        gridAdapter.resetPaging();
        gridAdapter.removeItems();

        SearchShopGoodRequest request = new SearchShopGoodRequest();
        searchKeyword = "";
        categoryName = tree.getName();
        titleBar.getSearchView().setText(searchKeyword);
        request.sortType = sortType;

        request.categoryId = tree.getId()+"";
        request.minPrice = minPrice;
        request.maxPrice = maxPrice;
        channelId = tree.getId();
        categoryId = channelId != null ? channelId.toString() : null;

        request.pageNo = listAdapter.getNextPage();
        request.pageSize = listAdapter.getPageSize();

        loadGoods(request);
    }

    /**
     * Handles taps on the sort buttons: each toggles its button's state, which onSelected later
     * reads with getState, and sets the highlight colours.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_goodlist_btndeduction:
                this.mallGoodlistBtndeduction.toggle();
                break;
            case R.id.mall_goodlist_btnsale:
                // Flips ascending; sortType is set to "5" before the toggle so the sales case in
                // onSelected reloads with it.
                ascending = !ascending ? true : false;
                this.sortType = "5";
                this.mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.primary);
                this.mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.black);
                this.mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.black);
                this.mallGoodlistBtnprice.reset();
                this.mallGoodlistBtnsale.toggle();
                break;
            case R.id.mall_goodlist_btnprice:
                // Only price is highlighted here; sales and popularity are turned black in
                // onSelected's price case.
                this.mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.primary);
                this.mallGoodlistBtnprice.toggle();
                break;
            case R.id.mall_goodlist_popularity:
                this.mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.black);
                this.mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.primary);
                this.mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.black);
                this.mallGoodlistBtnsale.reset();
                this.mallGoodlistBtnprice.reset();
                this.mallGoodlistPopularity.toggle();
                break;
        }
    }

    @Override
    public void onAddCart(final ShopGood product, final ImageView ivAddCartView) {
        // The cart view is shown before the request, then ProductDetailCallback receives the
        // fetched product detail along with the tapped goods and image.
        mall_goodlist_cartview.setVisibility(View.VISIBLE);
        Subscription s = ApiClient.getInstance().getProductService()
                .getCrudeProduct("" + product.prodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDetailCallback(this, new LoadingDialog(this), product, ivAddCartView));
        if (s != null) {
            subscriptions.add(s);
        }
    }

    /**
     * Adds one unit of the product. The spec is the first SKU's id when the first entry is
     * non-null and 0 when it is null; with no SKUs it is left unset. The tracker's fm path goes
     * with the item, and AddCartImageCallback gets the image view.
     */
    private void addToCart(Product product, ImageView ivAddCartView) {

        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = product.goodsId;
        if(product.skus.size() > 0){
            Skusdata skus = product.skus.get(0);
            if(skus != null){
                shopCarList.productSpecId = skus.getId();
            }else{
                shopCarList.productSpecId = 0;
            }
        }
        shopCarList.productCount = 1;

        shopCarList.userId = AppPrefs.getCurrentUserId();
        shopCarList.activityId = product.activityId;
        String fmPath = StatisticsTracker.getInstance(this).getFmPath();
        shopCarList.fm = fmPath;
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            Subscription s = ApiClient.getInstance().getCartService()
                    .addToCart(shopCarList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddCartImageCallback(this, ivAddCartView));
            if (subscriptions != null) {
                subscriptions.add(s);
            }
        }
    }

    /**
     * Fetches the cart count for the badge; CartCountCallback handles the result.
     */
    public void loadCartCount() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            Subscription s = ApiClient.getInstance().getCartService()
                    .getCartCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartCountCallback(this));
            if (subscriptions != null) {
                subscriptions.add(s);
            }
        }
    }

    @Override
    public void onSkuSelected(int count, Skusdata skus) {
        // Without login, the spec dialog is closed and LoginActivity opens with request code 256
        // and a bottom-to-top transition; nothing is added.
        if (!isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 256);
            animBottomToTop();
        } else {
            // The count and spec chosen in the dialog replace addToCart's fixed quantity of 1;
            // with skus null the spec id is left unset.
            final Product data = normsDialog.getProduct();
            ShopCarList shopCarList = new ShopCarList();
            shopCarList.productId = data.getGoodsId();
            shopCarList.productCount = count;
            shopCarList.userId = AppPrefs.getCurrentUserId();
            shopCarList.activityId = data.activityId;
            if (skus != null) {
                shopCarList.productSpecId = skus.getId();
            }
            String fmPath = StatisticsTracker.getInstance(this).getFmPath();
            shopCarList.fm = fmPath;
            Subscription s = ApiClient.getInstance().getCartService()
                    .addToCart(shopCarList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartAddCallback(this));
            if (subscriptions != null) {
                subscriptions.add(s);
            }
        }
    }

    /**
     * Window coordinates of the image, root and cart zone are taken, and the root's offset
     * subtracted to place points inside rootView: an image at (300,900) in a root at (0,200)
     * starts at (300,700). The end point is shifted left by a fifth of the cart zone's width.
     */
    private void flyToCart(final ImageView ivAddCartView) {
        int[] ivLocation = new int[2];
        int[] ivRootLocation = new int[2];
        int[] llCartZoneLocation = new int[2];
        ivAddCartView.getLocationInWindow(ivLocation);
        rootView.getLocationInWindow(ivRootLocation);
        llCartZone.getLocationInWindow(llCartZoneLocation);
        Drawable drawable = ivAddCartView.getDrawable(); //获取商品信息图片
        final MoveImageView moveView = new MoveImageView(this);
        moveView.setImageDrawable(drawable);
        moveView.setX(ivLocation[0] - ivRootLocation[0]);
        moveView.setY(ivLocation[1]-ivRootLocation [1]);

        // Size is in pixels, 150 by 150, not density-independent units.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150,150);
        rootView.addView(moveView,layoutParams);
        PointF startPointF = new PointF();
        final PointF endPointF = new PointF();
        final PointF controlPointF = new PointF();
        //开始位置的x坐标
        startPointF.x = ivLocation[0] - ivRootLocation[0];
        //开始位置的y坐标
        startPointF.y = ivLocation[1] - ivRootLocation[1];
        //结束位置的x坐标
        endPointF.x = llCartZoneLocation[0] - ivRootLocation[0]- llCartZone.getWidth()/5;
        //结束位置的y坐标
        endPointF.y = llCartZoneLocation[1] - ivRootLocation[1] + moveView.getHeight();
        //贝塞尔曲线的控制点：x 取结束位置，y 取开始位置
        controlPointF.x = endPointF.x;
        controlPointF.y = startPointF.y;

        // ObjectAnimator turns the property name "mPointF" into a call to setMPointF, so
        // MoveImageView needs that setter taking a PointF.
        ObjectAnimator valueAnimator = ObjectAnimator.ofObject(moveView, "mPointF",
                new  BezierEvaluator(controlPointF),startPointF,endPointF);
        valueAnimator.setDuration(600);

        ObjectAnimator scaleXAnimator  = new ObjectAnimator();
        scaleXAnimator  =  ObjectAnimator.ofFloat(moveView, "scaleX", 1f,0.05f);

        ObjectAnimator scaleYAnimator  = new ObjectAnimator();
        scaleYAnimator  = ObjectAnimator.ofFloat(moveView, "scaleY",  1f,0.05f);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        // Path and shrink to 5% run together for 600 ms; CartAnimationListener receives the moving
        // view when the set ends.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(600);
        set.addListener(new CartAnimationListener(this,moveView));
        set.play(scaleXAnimator).with(scaleYAnimator).with(valueAnimator);
        set.start();
    }
    /**
     * The control point is fixed at construction and the same result PointF is returned on every
     * call, so one instance must not drive two animations at the same time.
     */
    public  class BezierEvaluator implements TypeEvaluator {
        PointF result = new PointF();
        PointF controlPoint;

		/*
		* 复用同一个 PointF，避免每次调用都创建对象
		*/
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolate(fraction, (PointF) startValue, (PointF) endValue);
        }

        public BezierEvaluator(PointF controlPointF){
            this.controlPoint = controlPointF;
        }

	/*
	* 通过二次贝赛尔曲线，由开始位置、结束位置和控制点计算当前位置，返回一个PointF
	*/

        public PointF interpolate(float t, PointF startPointF, PointF endPointF) {
            return  quadraticBezier(startPointF, endPointF,controlPoint, t);
        }

        /**
         * Quadratic Bézier curve: (1-t)²·p0 + 2t(1-t)·c + t²·p1. With p0 (0,0), c (100,0), p1
         * (100,100) and t 0.5, x = 0 + 50 + 25 = 75 and y = 0 + 0 + 25 = 25; t 0 gives p0 and t 1
         * gives p1.
         */
        private PointF quadraticBezier(PointF p0, PointF p1,PointF controlPoint, float t) {
            result.x = (1 - t) * (1 - t) * p0.x + 2 * t * (1 - t) * controlPoint.x +
                    t * t * p1.x;
            result.y = (1 - t) * (1 - t) * p0.y + 2 * t * (1 - t) * controlPoint.y +
                    t * t * p1.y;

            return result;
        }
    }

}
