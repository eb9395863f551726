/*
 * Shows a paginated product search list that can be narrowed by keyword, category, price range and
 * sort buttons, and that adds items to the cart with a fly-to-cart animation. The fields
 * searchKeyword, sortType, categoryIdText, minPrice, maxPrice and pageNo hold the current query;
 * buildSearchRequest copies them into a request, and each filter or sort callback updates some of
 * them, resets pageNo to 1 and calls loadGoods. Every network call goes through RxJava on the io
 * scheduler, with its result handled on the main thread by a subscriber that receives this
 * activity, and each Subscription is kept in one list that onDestroy unsubscribes. Adding to the
 * cart first fetches the product, then posts a cart entry, and animateToCart moves a copy of the
 * item image along a quadratic Bezier curve toward the cart zone.
 */
package com.cytadex.android.views.mall;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.NewShopCartActivity;
import com.cytadex.android.activitys.search.FilterConfirmListener;
import com.cytadex.android.activitys.search.FilterPopupWindow;
import com.cytadex.android.activitys.search.SearchActivity;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter2;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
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
import com.cytadex.components.widget.GridSpacingItemDecoration;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.mall.Channel;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMallGoodListActivity extends UDuiActivity implements View.OnClickListener
        , FilterPopupWindow.FilterCallback, FilterConfirmListener, MallGoodGridviewAdapter2.AddCartClickListener
        , MallGoodsNormsDialog.SelectionListener, MallTypeSelectDialog.OnTypeSelectedListener, SelectorTextButton.OnSelectorListener {
    private static final String TAG = "NewMallGoodListActivity";
    /**
     * The adapter is built over this same list instance in initData.
     */
    List<ShopGood> goodList = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar_search_view)
    AutoCompleteTextView atvSearchView;
    @BindView(R.id.mall_goodlist_empty)
    LinearLayout emptylayout;
    @BindView(R.id.mall_goodlist_sorrytext)
    TextView sorrytext;

    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;

    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_cart_zone)
    LinearLayout llCartZone;

    private FilterPopupWindow filterPopup;

    MallGoodsNormsDialog normsDialog;

    @BindView(R.id.mall_goodlist_btnfilter)
    RelativeLayout mall_goodlist_btnfilter;
    @BindView(R.id.mall_goodlist_cartview)
    RelativeLayout mall_goodlist_cartview;
    @BindView(R.id.mall_gooddetail_catnum)
    TextView cartnum;
    @BindView(R.id.mall_goodlist_addcartview)
    ImageView ivAddCartView;
    @BindView(R.id.ll_filter_zone)
    LinearLayout llFilterZone;

    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout appRefreshLayout;
    private boolean hasLoaded;
    @BindView(R.id.mall_goodlist_btntype)
    TypeMallSelectButton mallGoodlistBtntype;
    @BindView(R.id.mall_goodlist_popularity)
    SelectorTextButton mallGoodlistPopularity;
    @BindView(R.id.mall_goodlist_btnsale)
    SelectorTextButton mallGoodlistBtnsale;
    @BindView(R.id.mall_goodlist_btndeduction)
    SelectorTextButton mallGoodlistBtndeduction;
    @BindView(R.id.mall_goodlist_btnprice)
    SelectorTextButton mallGoodlistBtnprice;

    @BindView(R.id.mall_goodlist_btnchangeview)
    ImageView ivChangeLayoutBtn;

    @BindColor(R.color.ticket_background)
    int dividerColor;
    MallGoodGridviewAdapter2 adapter;
    /**
     * False means a single-column LinearLayoutManager, true a two-column grid; only changeLayout
     * flips it.
     */
    boolean gridMode = false;


    private int selectedSortIndex;
    /**
     * Created in initData, so it exists before any load starts; every network call made here is
     * added to it so onDestroy can unsubscribe all of them.
     */
    private ArrayList<Subscription> subscriptions;
    /**
     * Set by onFilterChanged, both paths of category and channel selection; onFilterChanged and
     * the single-argument onCategorySelected turn it into categoryIdText.
     */
    public Integer selectedCategoryId = null;
    /**
     * Sent as request.categoryId by buildSearchRequest; null means the search is not limited to a
     * category.
     */
    private String categoryIdText;
    private String channelName = null;
    public boolean loadEnabled = true;
    private String filterType = "0";
    /**
     * Flipped on each sale-button click and set from the deduction and price button states in
     * onSelected; buildSearchRequest does not read it, since direction reaches the server only
     * through sortType.
     */
    private boolean ascending = true;


    public NavMenu navMenu;
    private Integer minPrice;
    private Integer maxPrice;
    /**
     * Sort codes set in this class: "0" from popularity or a reset, "5" from the sale button,
     * "2"/"3" from deduction state 1/other, "6"/"7" from price state 1/other.
     */
    private String sortType = "0";
    private com.cytadex.components.widget.GridSpacingItemDecoration itemDecoration;
    String selectedName;
    /**
     * One-based page sent with each request; every new query resets it to 1 before loading.
     */
    int pageNo = 1;
    private String pendingKeyword;
    private String lastKeyword;
    private String searchKeyword;
    /**
     * Intent key read in initData for the initial search keyword.
     */
    public static final String PRODUCT_SEARCH_EXTRA = "PRODUCT_SEARCH_EXTRA";
    public static final String GOODS_PARENTID_EXTRA = "GOODS_PARENTID_EXTRA";
    private boolean firstLoad = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mall_goods);
        // Built once so changeLayout can add and remove the same decoration instance; the span
        // count 2 matches the GridLayoutManager created there.
        itemDecoration = new GridSpacingItemDecoration(this, 2, 10, dividerColor);

        // initViews runs before initData, so the setNavMenu call inside it still sees a null
        // navMenu; initData sets it again after reading the intent.
        initViews();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden each time the screen returns to the foreground; onAddCartClick shows it again.
        mall_goodlist_cartview.setVisibility(View.GONE);

    }

    /**
     * Reads the intent extras into the query fields, attaches the adapter, starts the category
     * load and then triggers the first refresh.
     */
    private void initData() {
        subscriptions = new ArrayList<>();
        Intent intent = getIntent();
        // Without a "menu" extra, navMenu stays null, the type button shows the default label and
        // categoryIdText stays null, so the first search covers all categories.
        navMenu = (NavMenu) intent.getSerializableExtra("menu");
        mallGoodlistBtntype.setNavMenu(navMenu);
        if (navMenu != null) {
            selectedName = navMenu.getLinkedName();
            categoryIdText = navMenu.getLinkedId().toString();
            mallGoodlistBtntype.setSelectorText(navMenu.getLinkedName());
        } else {
            mallGoodlistBtntype.setSelectorText("全部分类");
        }

        // A keyword extra overrides the name taken from the menu, so selectedName ends up as the
        // keyword when both are present.
        if (intent.getStringExtra(PRODUCT_SEARCH_EXTRA) != null) {
            searchKeyword = intent.getStringExtra(PRODUCT_SEARCH_EXTRA);
            selectedName= searchKeyword;
            atvSearchView.setText(searchKeyword);
        }

        adapter = new MallGoodGridviewAdapter2(this, goodList, null);
        adapter.setClickListener(this);
        // 为RecyclerView添加点击事件
        adapter.setOnItemClickListener(new GoodItemClickListener(this));

        // The category tree is requested on its own, alongside the first product search started by
        // autoRefresh below.
        loadCategories();

        recyclerView.setAdapter(adapter);

        // Called after setAdapter so that results have an attached adapter to display through.
        appRefreshLayout.autoRefresh();

    }

    private void initViews() {
        // Not focusable, so a tap reaches the click binding on goToSearchActivity instead of
        // opening the keyboard.
        atvSearchView.setFocusable(false);
        mallGoodlistBtntype.setTextColor(ContextCompat.getColor(this, R.color.primary));

        // Starts in list mode, matching gridMode false.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mallGoodlistBtntype.setOnMallTypeSelectListener(this);
        mallGoodlistBtntype.setNavMenu(navMenu);
        mallGoodlistBtnsale.setImgSelectVisible();
        mallGoodlistPopularity.setImgSelectVisible();
        // Each sort button gets both a click listener, which onClick uses to change colours and
        // toggle the button state, and a selector listener, which onSelected uses to set sortType
        // and reload.
        mallGoodlistBtndeduction.setOnClickListener(this);
        mallGoodlistBtnsale.setOnClickListener(this);
        mallGoodlistPopularity.setOnClickListener(this);
        mallGoodlistBtnprice.setOnClickListener(this);
        mallGoodlistBtndeduction.setOnSelectorListener(this);
        mallGoodlistBtnsale.setOnSelectorListener(this);
        mallGoodlistBtnprice.setOnSelectorListener(this);
        mallGoodlistPopularity.setOnSelectorListener(this);

        mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.primary);
        recyclerView.addOnScrollListener(new GoodListScrollListener(this));
        appRefreshLayout.setRefreshLayoutListener(new GoodListRefreshListener(this));
    }


    /**
     * Ends both the pull-to-refresh and the load-more indicators, since either may have started
     * the request that is finishing.
     */
    final void finishRefresh() {
        appRefreshLayout.finishRefresh();
        appRefreshLayout.finishLoadMore();
    }


    /**
     * Shows a toast when offline; otherwise fetches the category tree, with a LoadingDialog handed
     * to the subscriber.
     */
    private void loadCategories() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            subscriptions.add(ApiClient.getInstance().getCategoryService().getProductCategoryTree()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProductCategorySubscriber(this, new LoadingDialog(this))));
        }
    }


    /**
     * Resets sort, price and category and points the type button at a root tree with id 0 before
     * checking the keyword, so even rejected input clears those filters.
     */
    private void searchByKeyword() {
        searchKeyword = atvSearchView.getText().toString();
        selectedName = searchKeyword;
        categoryIdText = null;
        minPrice = null;
        maxPrice = null;
        sortType = "0";

        mallGoodlistBtndeduction.reset();
        mallGoodlistBtnsale.reset();
        mallGoodlistBtnprice.reset();
        ProductCategoryTree tree = new ProductCategoryTree();
        tree.setId(0);
        tree.setName("全部分类");
        mallGoodlistBtntype.setTree(tree);
        mallGoodlistBtntype.setSelectorText(tree.name);
        // Input made only of spaces, such as "   ", is rejected as well as empty text.
        if (TextUtils.isEmpty(searchKeyword) || searchKeyword.trim().length() == 0) {
            ToastUtils.showShort(this, "请输入搜索内容");
            return;
        }
        pageNo = 1;
        loadGoods(buildSearchRequest());

    }


    /**
     * Sends the given request through searchProductGroup after convertTo; when offline it shows a
     * toast and calls finishRefresh so a pending refresh indicator does not stay on screen.
     */
    void loadGoods(SearchShopGoodRequest request) {
        LogUtils.debug(TAG, "onSearchPaing: paing");

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            finishRefresh();
        } else {
            subscriptions.add(ApiClient.getInstance().getSearchApi().searchProductGroup(request.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchGoodSubscriber(this)));
        }
    }

    /**
     * Snapshot of the current query fields with a fixed page size of 14 and an empty brand name;
     * it reads the fields at call time, so callers change the fields first.
     */
    final SearchShopGoodRequest buildSearchRequest() {
        final SearchShopGoodRequest request = new SearchShopGoodRequest();
        request.searchStr = searchKeyword;
        request.sortType = sortType;
        request.categoryId = categoryIdText;
        request.brandName = "";
        request.minPrice = minPrice;
        request.maxPrice = maxPrice;
        request.pageNo = pageNo;
        request.pageSize = 14;
        return request;
    }

    /**
     * Starts again from the first page with the current query.
     */
    private void reloadGoods() {
        pageNo = 1;
        loadGoods(buildSearchRequest());

    }


    /**
     * Swaps the layout manager and icon; the decoration is added only when entering grid mode and
     * removed when leaving it, so toggling twice adds it once and removes it once.
     */
    @OnClick(R.id.mall_goodlist_btnchangeview)
    void changeLayout() {
        gridMode = !gridMode;
        adapter.setGridMode(gridMode);
        if (gridMode) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            ivChangeLayoutBtn.setImageResource(R.mipmap.icon_search_changeview);
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ivChangeLayoutBtn.setImageResource(R.mipmap.icon_changeviewnormal);
            recyclerView.removeItemDecoration(itemDecoration);
        }
    }


    @OnClick(R.id.mall_goodlist_back)
    void goBack() {
        finish();
    }

    /**
     * Opens the search screen with SEARCH_TYPE -1 instead of searching here.
     */
    @OnClick({R.id.title_bar_search_img, R.id.title_bar_search_view, R.id.title_bar_search_btn})
    void goToSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("SEARCH_TYPE", -1);
        startActivity(intent);

    }


    /**
     * Jumps straight to the first item without a smooth scroll.
     */
    @OnClick(R.id.home_btn_to_top)
    void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }


    @OnClick(R.id.mall_goodlist_cartview)
    void toShopCart() {
        Intent mIntent = new Intent(this, NewShopCartActivity.class);
        startActivity(mIntent);
    }

    /**
     * Opens MainActivity with EXTRA_TO_INDEX 0.
     */
    @OnClick(R.id.mall_goodlist_cartlefttext)
    public void otherClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA_TO_INDEX", 0);
        startActivity(intent);
    }

    /**
     * The popup is created on the first click with this activity as both arguments; later clicks
     * toggle it only when it is not showing, so a click while it is open does nothing.
     */
    @OnClick(R.id.mall_goodlist_btnfilter)
    public void filterClick() {
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, this);
            filterPopup.toggle(toolbar);
        } else if (!filterPopup.isShowing()) {
            filterPopup.toggle(toolbar);
        }
    }

    /**
     * Handles only the visual state of the sort buttons: colours, resets and toggling; sortType
     * for popularity, deduction and price is set in onSelected.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // sortType is "5" in both directions; the direction is recorded only in ascending.
            case R.id.mall_goodlist_btnsale:
                if (ascending) {
                    ascending = false;
                } else {
                    ascending = true;
                }
                sortType = "5";
                mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.primary);
                mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.black);
                mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.black);
                mallGoodlistBtnprice.reset();
                mallGoodlistBtnsale.toggle();
                break;


            // Selecting popularity clears the sale and price button states so only one of them
            // looks active.
            case R.id.mall_goodlist_popularity:
                mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.black);
                mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.primary);
                mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.black);
                mallGoodlistBtnsale.reset();
                mallGoodlistBtnprice.reset();
                mallGoodlistPopularity.toggle();
                break;

            // The deduction button only toggles here; its colour is left as is and the other
            // buttons are reset in onSelected.
            case R.id.mall_goodlist_btndeduction:
                mallGoodlistBtndeduction.toggle();
                break;
            case R.id.mall_goodlist_btnprice:
                mallGoodlistBtnprice.setSelectorTextButtonTextColor(R.color.primary);
                mallGoodlistBtnprice.toggle();
                break;
            default:
                break;
        }


    }


    /**
     * Applies the popup's result: needShow sets the filter button's visibility, and exactly one of
     * four branches runs based on which of the three texts are empty. Non-numeric price text makes
     * Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void onFilterConfirm(boolean needShow, String minPriceTxt, String maxPriceTxt,
                                String cancelType, int search) {
        if (needShow) {
            mall_goodlist_btnfilter.setVisibility(View.VISIBLE);
        } else {
            mall_goodlist_btnfilter.setVisibility(View.GONE);
        }

        // All three present: price range and category are set together, then the list reloads.
        if (!TextUtils.isEmpty(minPriceTxt) && !TextUtils.isEmpty(maxPriceTxt) && !TextUtils.isEmpty
                (cancelType)) {

            minPrice = Integer.parseInt(minPriceTxt);
            maxPrice = Integer.parseInt(maxPriceTxt);
            categoryIdText = cancelType;

            if(search==1) {
                reloadGoods();
            }else{
                reloadGoods();
            }
        } else if (!TextUtils.isEmpty(cancelType)) {
            categoryIdText = cancelType;
            reloadGoods();
            LogUtils.debug(TAG, "------列表已经加载33333333的值-------->"+cancelType);
        } else if (!TextUtils.isEmpty(minPriceTxt) && !TextUtils.isEmpty(maxPriceTxt)) {


            minPrice = Integer.parseInt(minPriceTxt);
            maxPrice = Integer.parseInt(maxPriceTxt);
            reloadGoods();
            LogUtils.debug(TAG, "------列表已经加载-------->44444444");
        } else if (TextUtils.isEmpty(minPriceTxt) && TextUtils.isEmpty(maxPriceTxt) && TextUtils
                .isEmpty(cancelType)) {

            minPrice = (minPriceTxt == null || minPriceTxt.equals("")) ? null : Integer.parseInt(minPriceTxt);
            maxPrice = (maxPriceTxt == null || maxPriceTxt.equals("")) ? null : Integer.parseInt(maxPriceTxt);
            categoryIdText = (cancelType == null || cancelType.equals("")) ? null : cancelType;

            reloadGoods();
            LogUtils.debug(TAG, "------列表已经加载-------->5555555555");
        }


    }

    /**
     * Sets the sort code for the chosen button and reloads. For the sale button, sortType was
     * already set to "5" in onClick.
     */
    @Override
    public void onSelected(View view) {
        switch (view.getId()) {
            case R.id.mall_goodlist_btnsale:
                reloadGoods();
                break;
            case R.id.mall_goodlist_popularity:
                sortType = "0";
                reloadGoods();
                break;
            // The state is read after the button's own toggle; state 1 gives sort "2", any other
            // non-zero state gives "3", and state 0 leaves the previous sortType but still
            // reloads.
            case R.id.mall_goodlist_btndeduction:
                mallGoodlistBtnsale.reset();
                mallGoodlistBtnprice.reset();
                filterType = "1";
                if (mallGoodlistBtndeduction.getState() != 0) {
                    selectedSortIndex = mallGoodlistBtndeduction.getState();
                    if (selectedSortIndex == 1) {
                        ascending = true;
                        sortType = "2";
                    } else {
                        ascending = false;
                        sortType = "3";
                    }
                }
                reloadGoods();
                break;
            // Same mapping as deduction: state 1 gives "6", another non-zero state gives "7".
            case R.id.mall_goodlist_btnprice:
                mallGoodlistBtnsale.reset();
                mallGoodlistBtndeduction.reset();
                filterType = "3";
                if (mallGoodlistBtnprice.getState() != 0) {
                    selectedSortIndex = mallGoodlistBtnprice.getState();
                    if (selectedSortIndex == 1) {
                        ascending = true;
                        sortType = "6";
                    } else {
                        ascending = false;
                        sortType = "7";
                    }
                }
                reloadGoods();
                // The colours change after the reload is requested; loadGoods only queues the
                // request, so the order has no effect on the query.
                mallGoodlistBtnsale.setSelectorTextButtonTextColor(R.color.black);
                mallGoodlistPopularity.setSelectorTextButtonTextColor(R.color.black);

                break;
            default:
                break;
        }
    }

    /**
     * Builds its own request from the popup's map, which must contain "minPrice" and "maxPrice",
     * or the equals calls throw. An empty category id keeps the previously selected one in
     * categoryIdText. An empty price leaves the request unset and clears the field.
     */
    @Override
    public void onFilterChanged(HashMap<String, String> productCategoryTree) {
        pageNo = 1;
        SearchShopGoodRequest request = new SearchShopGoodRequest();

        // The keyword is cleared in both the field and the search box, so this request carries no
        // search string.
        searchKeyword = "";
        selectedName = productCategoryTree.get("productCategoryTreeName");
        atvSearchView.setText(searchKeyword);

        request.sortType = sortType;

        // The raw map value goes into the request, while categoryIdText below falls back to the
        // previous selectedCategoryId.
        request.categoryId = productCategoryTree.get("productCategoryTreeId");

        if (!TextUtils.isEmpty(productCategoryTree.get("productCategoryTreeId"))) {
            selectedCategoryId = Integer.parseInt(productCategoryTree.get("productCategoryTreeId"));
        }

        categoryIdText = selectedCategoryId != null ? selectedCategoryId.toString() : null;

        if (!productCategoryTree.get("minPrice").equals("")) {
            request.minPrice = Integer.parseInt(productCategoryTree.get("minPrice"));
            minPrice = Integer.parseInt(productCategoryTree.get("minPrice"));
        } else {
            minPrice = null;
        }

        if (!productCategoryTree.get("maxPrice").equals("")) {
            request.maxPrice = Integer.parseInt(productCategoryTree.get("maxPrice"));
            maxPrice = Integer.parseInt(productCategoryTree.get("maxPrice"));
        } else {
            maxPrice = null;
        }

        request.pageNo = pageNo;
        request.pageSize = 14;

        // With both prices set and min above max, e.g. min 100 and max 50, only a toast is shown;
        // nothing loads and the popup stays open for correction.
        if (!productCategoryTree.get("maxPrice").equals("") && !productCategoryTree.get("minPrice").equals(
                "") && minPrice > maxPrice) {
            ToastUtils.showReplacing(this, "最高价格不能小于最低价格哦～");
        } else {
            loadGoods(request);
            // 关闭filterpopup
            filterPopup.dismiss();
        }

    }

    /**
     * Clears the keyword and sends a fresh first-page request. The current price fields are
     * copied into this request.
     */
    @Override
    public void onCategorySelected(ProductCategoryTree tree) {
        pageNo = 1;
        SearchShopGoodRequest request = new SearchShopGoodRequest();

        searchKeyword = "";
        selectedName = tree.getName();
        atvSearchView.setText(searchKeyword);

        request.sortType = sortType;

        // Sent as a string built from the id, e.g. id 12 becomes "12".
        request.categoryId = "" + tree.getId();
        request.minPrice = minPrice;
        request.maxPrice = maxPrice;

        selectedCategoryId = tree.getId();

        categoryIdText = selectedCategoryId != null ? selectedCategoryId.toString() : null;

        request.pageNo = pageNo;
        request.pageSize = 14;

        loadGoods(request);

    }

    /**
     * Records the parent, group and item positions on the type button before checking tree, so a
     * null tree still updates them but triggers no load.
     */
    @Override
    public void onCategorySelected(ProductCategoryTree tree, int parentPositon, int
            groupPositon, int position) {
        mallGoodlistBtntype.setSetParentPosition(parentPositon);
        mallGoodlistBtntype.setSetGroupPosition(groupPositon);
        mallGoodlistBtntype.setTag(position);

        if (tree != null) {
            mallGoodlistBtntype.setSelectorText(tree.getName());
            pageNo = 1;
            mallGoodlistBtntype.setTree(tree);

            // Id 0 is the "全部分类" entry built in searchByKeyword; choosing it clears the current
            // categoryIdText.
            if (tree.getId() != 0) {
                categoryIdText = tree.getId().toString();
                selectedName = tree.getName();
            } else {
                categoryIdText = null;
            }

            // Unlike the single-argument overload, this keeps the current keyword, sort and price
            // through buildSearchRequest.
            loadGoods(buildSearchRequest());

        }
    }

    /**
     * Updates the label and selectedCategoryId but neither categoryIdText nor a load, so the next
     * request still uses the previous category unless another callback sets it.
     */
    @Override
    public void onChannelSelected(Channel channel) {
        if (channel != null) {
            mallGoodlistBtntype.setSelectorText(channel.getName());
            channelName = channel.getName();
            selectedCategoryId = channel.getId().intValue();
        }
        pageNo = 1;

    }

    /**
     * Shows the cart view, then fetches the product by prodId; ProductNormsSubscriber receives the
     * good and the tapped image for the following steps.
     */
    @Override
    public void onAddCartClick(ShopGood good, ImageView iv) {
        mall_goodlist_cartview.setVisibility(View.VISIBLE);
        subscriptions.add(ApiClient.getInstance().getProductService().getCrudeProduct("" + good.prodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductNormsSubscriber(this, new LoadingDialog(this), good, iv)));
    }


    /**
     * Adds one unit of the product using its first SKU; with an empty skus list productSpecId
     * keeps the ShopCarList default, and a null first SKU sets it to 0.
     */
    void addProductToCart(final Product product, final ImageView iv) {
        ShopCarList goods = new ShopCarList();
        goods.productId = product.goodsId;


        if (product.skus.size() > 0) {
            Skusdata skuModel = product.skus.get(0);
            if (skuModel != null) {
                goods.productSpecId = skuModel.getId();
            } else {
                goods.productSpecId = 0;
            }
        }
        goods.productCount = 1;
        goods.userId = AppPrefs.getCurrentUserId();
        goods.activityId = product.activityId;
        goods.fm = StatisticsTracker.getInstance(this).getFmPath();

        // The entry is built before the network check, so going offline only skips the request and
        // shows a toast.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            subscriptions.add(ApiClient.getInstance().getCartService().addToCart(goods)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartSubscriber(this, iv)));
        }

    }

    /**
     * Requests the cart item count; CartCountSubscriber receives the result.
     */
    public void loadShopCart() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            subscriptions.add(ApiClient.getInstance().getCartService().getCartCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartCountSubscriber(this)));
        }
    }

    /**
     * Called from the norms dialog with the chosen quantity and SKU. A user who is not logged in
     * is sent to LoginActivity with request code 256 after the dialog closes; otherwise the
     * dialog's product is posted to the cart.
     */
    @Override
    public void onSkuSelected(int quantity, Skusdata sku) {
        if (!isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(this, LoginActivity.class),
                    256);
            animBottomToTop();
        } else {
            Product model = normsDialog.getProduct();
            ShopCarList goods = new ShopCarList();
            goods.productId = model.getGoodsId();
            goods.productCount = quantity;
            goods.userId = AppPrefs.getCurrentUserId();
            goods.activityId = model.activityId;
            // A null SKU leaves productSpecId at the ShopCarList default.
            if (sku != null) {
                goods.productSpecId = sku.getId();
            }

            goods.fm = StatisticsTracker.getInstance(this).getFmPath();
            subscriptions.add(ApiClient.getInstance().getCartService().addToCart(goods)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartResultSubscriber(this)));
        }


    }

    /**
     * Left empty; no name selection changes the query.
     */
    @Override
    public void onNameSelected(String first, String second) {
    }


    /**
     * Flies a 150x150 copy of the item image from its own position to the cart zone while
     * shrinking it. All positions come from getLocationInWindow minus the root view's window
     * location, so they are in the root view's coordinate space where the copy is added.
     */
    void animateToCart(ImageView imageView) {
        llCartZone.setVisibility(View.VISIBLE);

        int imageLocation[] = new int[2];
        int rootViewLocation[] = new int[2];
        int shopCarLocation[] = new int[2];

        imageView.getLocationInWindow(imageLocation);
        rootView.getLocationInWindow(rootViewLocation);
        llCartZone.getLocationInWindow(shopCarLocation);

        MoveImageView moveImageView = new MoveImageView(this);
        Drawable drawable = imageView.getDrawable();
        moveImageView.setImageDrawable(drawable);

        moveImageView.setX(imageLocation[0] - rootViewLocation[0]);
        moveImageView.setY(imageLocation[1] - rootViewLocation[1]);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);
        rootView.addView(moveImageView, layoutParams);

        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint;

        startPoint.x = imageLocation[0] - rootViewLocation[0];
        startPoint.y = imageLocation[1] - rootViewLocation[1];

        // The end point sits a fifth of the cart zone's width to the left of the zone's left edge.
        endPoint.x = shopCarLocation[0] - rootViewLocation[0] - llCartZone.getWidth() / 5;
        endPoint.y = shopCarLocation[1] - rootViewLocation[1] + moveImageView.getHeight();

        // The control point takes the end x and the start y, so the path bends sideways first and
        // then drops. Start (100,800) and end (600,1500) give control (600,800); at t=0.5 the
        // point is (0.25*100+0.5*600+0.25*600, 0.25*800+0.5*800+0.25*1500) = (475, 975).
        controlPoint = new PointF();
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;

        //生成图片移动轨迹动画
        ObjectAnimator moveAnimator = ObjectAnimator.ofObject(moveImageView,
                "mPointF",
                new BezierEvaluator(controlPoint),
                startPoint,
                endPoint);
        moveAnimator.setDuration(600);

        //生成图片缩小动画
        ObjectAnimator scaleXAnimator = new ObjectAnimator();
        scaleXAnimator = ObjectAnimator.ofFloat(moveImageView, "scaleX", 1.0f, 0.05f);
        ObjectAnimator scaleYAnimator = new ObjectAnimator();
        scaleYAnimator = ObjectAnimator.ofFloat(moveImageView, "scaleY", 1.0f, 0.05f);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        // The set's 600 ms duration applies to all children; scale X, scale Y and movement start
        // together, shrinking from 1.0 to 0.05 linearly while moving, and CartFlyAnimatorListener
        // receives the moving view.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.addListener(new CartFlyAnimatorListener(this, moveImageView));
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(moveAnimator);
        animatorSet.start();
    }

    /**
     * Evaluates points on a quadratic Bezier curve with a fixed control point. One tempPoint is
     * reused and returned on every call, so each result is valid only until the next evaluate.
     */
    public class BezierEvaluator implements TypeEvaluator {
        PointF tempPoint = new PointF();
        PointF controlPoint;

        public BezierEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Object evaluate(float time, Object startValue, Object endValue) {
            PointF startPoint = (PointF) startValue;
            PointF endPoint = (PointF) endValue;
            return interpolate(time, startPoint, endPoint);
        }

        public PointF interpolate(float time, PointF startPoint, PointF endPoint) {
            return quadraticBezier(startPoint, endPoint, controlPoint, time);
        }

        //二次贝塞尔曲线公式
        private PointF quadraticBezier(PointF p0, PointF p1, PointF p2, float t) {

            // B(t) = (1-t)²·P0 + 2t(1-t)·C + t²·P1, where p0 is the start, p2 the control and p1
            // the end; t=0 gives the start and t=1 the end.
            tempPoint.x = (1 - t) * (1 - t) * p0.x + 2 * t * (1 - t) * p2.x + t * t * p1.x;
            tempPoint.y = (1 - t) * (1 - t) * p0.y + 2 * t * (1 - t) * p2.y + t * t * p1.y;
            return tempPoint;
        }
    }

    /**
     * Unsubscribes every request that is still active, so no subscriber receives results after the
     * activity is destroyed; null entries and already finished subscriptions are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

}
