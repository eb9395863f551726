/*
 * Shows a paged, pull-to-refresh list of hot goods for the current city and reloads it whenever
 * the business-area, category or sort selector changes. onCreate registers this activity as the
 * listener of the three selector buttons, then builds the list, and that setup fires the first
 * loadGoods. loadGoods reads the location and the three selectors into a GoodsListRequest and
 * sends it off the main thread. Refresh, scroll, item click and back handling live in separate
 * listener classes that receive this activity.
 */
package com.cytadex.android.activitys.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.GoodsListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.selecter.BussSelectDialog;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectDialog;
import com.cytadex.android.widget.selecter.SortSelectorButton;
import com.cytadex.android.widget.selecter.TextSelectDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsListRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;
import com.cytadex.domain.search.CategorySubDto;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityHotGoodActivity extends UDuiActivity implements BussSelectDialog.OnBussSelectListener, ShopTypeSelectDialog.ShopSelectListener, TextSelectDialog.TextSelectListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.paging_list_view)
    PullToRefreshListView hotGoodListView;
    /**
     * Inner ListView taken from the pull-to-refresh wrapper in initListView; item clicks,
     * scrolling and jump-to-top act on it.
     */
    ListView goodsListView;
    /**
     * Created in code rather than bound; loadGoods switches its text between the loading message
     * and the no-network message.
     */
    TextView emptyView;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_sort)
    SortSelectorButton btnSort;
    @BindView(R.id.selector_btn_type)
    ShopTypeSelectButton btnType;
    /**
     * Tracks paging; loadGoods asks it for the next page number, and the selector callbacks reset
     * it.
     */
    GoodsListAdapter goodsAdapter;
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;
    @BindView(R.id.shop_selector_menu)
    LinearLayout shopSelectorMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_hot_good);
        getTitleBar().setOnBackClickListener(new CityHotGoodBackListener(this));
        initSelectors();
        initListView();
    }

    private void initSelectors() {
        btnType.setOnTypeSelectListener(this);
        btnBuss.setOnBussSelectListener(this);
        btnSort.setOnSelectedListener(this);

        // Seeds the area selector from the cached location; with no area yet, the button keeps its
        // own default.
        Area area = CurrentLocation.getInstance().getArea();
        if (area != null) {
            btnBuss.setArea(area);
        }
    }


    private void initListView() {
        hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
        goodsListView = hotGoodListView.getRefreshableView();
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("数据拼命加载中...");
        hotGoodListView.setEmptyView(emptyView);
        goodsAdapter = new GoodsListAdapter(this);
        goodsListView.setAdapter(goodsAdapter);
        // The adapter must exist before this first load so the request gets a page number from it;
        // the refresh listener is attached only afterwards.
        loadGoods();
        hotGoodListView.setOnRefreshListener(new CityHotGoodRefreshListener(this));
        initItemClick();
        initScrollListener();
    }

    private void initItemClick() {
        goodsListView.setOnItemClickListener(new CityHotGoodItemClickListener(this));
    }

    //商品导航加载商品
    public void loadGoods() {
        GoodsListRequest req = new GoodsListRequest();
        // Null only if this runs before initListView; pageNo then keeps the request's default.
        if (goodsAdapter != null) {
            req.pageNo = goodsAdapter.getNextPage();
        }
        req.areaId = CurrentLocation.getInstance().getAreaId();
        LogUtils.debug("han", "req.areaId=" + req.areaId);
        BDLocation location = CurrentLocation.getInstance().getLocation();
        // Without a location fix, the request sends 0.0 for both coordinates.
        if (location != null) {
            req.lng = location.getLongitude();
            req.lat = location.getLatitude();
        } else {
            req.lng = 0.0;
            req.lat = 0.0;
        }
        LogUtils.debug("han", "req.lon ==" + req.lng + "===========req.lat" + req.lat);
        //商圈
        if (btnBuss != null) {
            //  有 商圈 选中项
            if (btnBuss.getSelectedBuss() != null) {
                //  选中的是 已有的 商圈
                if (btnBuss.getSelectedBuss().id != null) {
                    // Encoding of tradeId: a real area with id 7 sends tradeId 7 and that area's
                    // id as areaId; the same area named 全部 sends -1; an id of 0 or -1 is passed
                    // through unchanged with the location's areaId; an unselected button sends 0.
                    Long selectedBussId = btnBuss.getSelectedBuss().id;
                    String selectedBussName = btnBuss.getSelectedBuss().name;

                    if (0L != selectedBussId && -1L != selectedBussId) {
                        //  找到当前选中项的商圈
                        if (btnBuss.init() != null) {
                            // areaId and tradeId change here only when the button's init() result
                            // has an area; otherwise areaId stays the location's and tradeId is
                            // left unset.
                            Area area = btnBuss.init().getArea();
                            if (area != null) {
                                req.areaId = area.getId();
                                if ("全部".equals(selectedBussName)) {
                                    req.tradeId = -1l;
                                }else {
                                    req.tradeId = selectedBussId;
                                }

                            }
                        }
                    }else {
                        req.tradeId = selectedBussId;
                    }
                } else { //距离的 选中项问题
                    // A selection without an id is a distance filter matched by its label: <500m
                    // gives -2, <1km -3, <3km -4 and <5km -5; any other label leaves tradeId
                    // unset.
                    switch (btnBuss.getSelectedBuss().name) {
                        case "<500m":
                            req.tradeId = -2l;
                            break;
                        case "<1km":
                            req.tradeId = -3l;
                            break;
                        case "<3km":
                            req.tradeId = -4l;
                            break;
                        case "<5km":
                            req.tradeId = -5l;
                            break;
                    }

                }

            } else {
                //未选择商圈
                req.tradeId = 0l;
            }

        }
        LogUtils.error("han11111", "req.trade商圈=" + req.tradeId);

        //分类
        if (btnType != null) {
            if (btnType.getSelectedShopClass() != null) {
                req.categoryId = btnType.getSelectedShopClass().getId();
            } else {
                req.categoryId = 0l;
            }
        }
        LogUtils.debug("han", "req.categoryId=" + req.categoryId);
        //排序
        if (btnSort != null) {
            if (btnSort.getSelectedItem() != null) {
                // The sort value must be an integer string, because parseInt throws otherwise. 0
                // selects intelligent sort and any other number selects distance sort, so one flag
                // is 1 and the other null.
                if (Integer.parseInt(btnSort.getSelectedItem().value) == 0) {
                    req.intelligentSort = 1;
                    req.distanceSort = null;
                } else {
                    req.intelligentSort = null;
                    req.distanceSort = 1;
                }
            } else {
                // With nothing chosen, intelligent sort is the default.
                req.intelligentSort = 1;
                req.distanceSort = null;
            }
        }

        // When offline, PULL_FROM_START turns off footer load-more so only a pull-down retry
        // remains. RESET ends any running refresh animation in both branches.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            emptyView.setText("无网络连接");
            hotGoodListView.setState(PullToRefreshBase.State.RESET);

            hotGoodListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            emptyView.setText("数据拼命加载中...");
            hotGoodListView.setState(PullToRefreshBase.State.RESET);

            hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
            // The request runs on the io scheduler. Its result is delivered on the main thread to
            // CityHotGoodSubscriber, which gets this activity and a new LoadingDialog.
            ApiClient.getInstance().getProductService().getHotProducts(req.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CityHotGoodSubscriber(this, new LoadingDialog(this)));
        }

    }

    @Override
    public void onBussSelected(Buss buss) {
        // Clearing paging and items first makes loadGoods fetch page one under the new area
        // filter; mode BOTH re-enables load-more after an offline attempt.
        goodsAdapter.resetPaging();
        goodsAdapter.removeItems();
        hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadGoods();
    }

    @Override
    public void onTradeSelected(TradeDtoList bussSelectorItem) {

    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        // Same reset-and-reload as onBussSelected, for a new sort choice.
        goodsAdapter.resetPaging();
        goodsAdapter.removeItems();
        hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadGoods();
    }
    @OnClick(R.id.home_btn_to_top)
    void jumpToTop(){
        // Scrolls to the first row and hides the to-top button at once.
        goodsListView.setSelection(0);
        homeBtnToTop.setVisibility(View.GONE);
    }

    @Override
    public void onShopClassSelected(ShopClass shopClass) {
        // Same reset-and-reload as onBussSelected, for a new category.
        goodsAdapter.resetPaging();
        goodsAdapter.removeItems();
        hotGoodListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadGoods();
    }

    @Override
    public void onCategorySelected(CategorySubDto category) {

    }

    @Override
    protected void onDestroy() {

        // The area button is unbound before the base onDestroy, and the adapter's current holder
        // after it.
        if(btnBuss != null){
            btnBuss.unbind();
        }
        super.onDestroy();


        if(goodsAdapter != null){
            GoodsListAdapter.ViewHolder holder = goodsAdapter.getCurrentHolder();
            if(holder != null){
                holder.unbind3();
            }
        }
        System.gc();

    }

    /********************************
     * 配置列表滚动监听器
     *************************/
    private void initScrollListener() {
        goodsListView.setOnScrollListener(new CityHotGoodScrollListener(this));
    }
}
