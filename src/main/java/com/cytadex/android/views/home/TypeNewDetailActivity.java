/*
 * Lists the shops of one navigation type, given by the TYPE_ID_EXTRA extra, in a pull-to-refresh
 * list beneath a grid of that type's child menus. Four selector buttons (type, business area or
 * distance, sort and filter) call back into this activity, which resets the adapter and calls
 * loadShops. loadShops rewrites the single shared ShopListRequest from the current location and
 * the buttons' selections, then subscribes a TypeShopGroupSubscriber to the search API. The shop
 * class list is fetched once in onCreate together with a synthetic all-categories entry.
 */
package com.cytadex.android.views.home;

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
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ShopListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.selecter.BussSelectDialog;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.SortSelectorButton;
import com.cytadex.android.widget.selecter.TextSelectDialog;
import com.cytadex.android.widget.selecter.TypeSelectDialogNew;
import com.cytadex.android.widget.selecter.TypeSelectorButtonNew;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.shop.ShopListRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.List;

import net.masonliu.gridviewpager.GridViewPager;

import rx.android.schedulers.AndroidSchedulers;

public class TypeNewDetailActivity extends UDuiActivity implements BussSelectDialog.OnBussSelectListener, TextSelectDialog.TextSelectListener, TypeSelectDialogNew.OnShopClassSelectListener {
    /**
     * Intent keys: the type id must be at least 1, and the link id is the category fallback when
     * no shop class is selected.
     */
    public static final String EXTRA_TYPE_ID = "TYPE_ID_EXTRA";
    public static final String EXTRA_TYPE_LINKID = "TYPE_LINKID_EXTRA";
    public static String EXTRA_TYPE_LINKTYPE = "TYPE_LINKTYPE_EXTRA";
    long linkId;
    int linkType;

    @BindView(R.id.btn_nav_menu)
    TypeSelectorButtonNew btnType;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_sort)
    SortSelectorButton btnSort;
    @BindView(R.id.btn_filter)
    FilterSelectorButton btnFilter;
    @BindView(R.id.shop_selector_menu)
    LinearLayout shopSelectorMenu;
    @BindView(R.id.paging_list_view)
    PullToRefreshListView typeListView;
    @BindView(R.id.gridView_home_type_view)
    GridViewPager gridViewHomeTypeView;
    @BindView(R.id.home_btn_to_top)
    ImageView homeBtnToTop;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    ListView listView;
    ShopListAdapter shopAdapter;
    TextView emptyView;

    /**
     * Reused for every load: each loadShops call overwrites its fields, so a field that a branch
     * leaves unset keeps the value from the previous call.
     */
    private ShopListRequest request = new ShopListRequest();
    private long typeId = 0;

    private Area area;
    String sortName ;
    Long selectedTypeId;
    int pageSize;
    private List<NavMenu> navMenus;
    List<ShopClass> shopClasses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_detail_new_activity);
        // A missing type id reads as 0, which fails the check below and closes the activity.
        typeId = getIntent().getLongExtra(EXTRA_TYPE_ID, 0);
        linkId = getIntent().getLongExtra(EXTRA_TYPE_LINKID, 0);
        getTitleBar().setOnBackClickListener(new TypeNewDetailCloseListener(this));
        if (typeId < 1) {
            ToastUtils.showShort(this, "类型错误");
            finish();
        } else {
            // The area may be null, in which case the business button is given no area.
            area = CurrentLocation.getInstance().getArea();
            if (area != null) {
                btnBuss.setArea(area);
            }
            // Synthetic entry with id 0 and the all-categories label, handed to
            // TypeShopClassSubscriber.
            ShopClass sc = new ShopClass();
            sc.setName("全部分类");
            sc.setId(0L);
            // Offline at start, the listeners, the adapter and the empty view are not set up, and
            // no shops are requested.
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(this, "无网络连接");
            } else {
                ApiClient.getInstance().getShopApi().getShopClasses()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TypeShopClassSubscriber(this, new LoadingDialog(this), sc));
                btnType.setOnTypeSelectListener(this);
                btnBuss.setOnBussSelectListener(this);
                // The sort and filter buttons both report through onItemSelected.
                btnSort.setOnSelectedListener(this);
                btnFilter.setOnSelectedListener(this);
                // Child menus of this type from NavMenuManager; the grid is filled only when the
                // lookup returns a list.
                navMenus = NavMenuManager.getInstance().getAllMenusByParent(typeId);
                if (navMenus != null) {
                    gridViewHomeTypeView.setGridViewPagerDataAdapter(new TypeNavMenuCallback(this, navMenus, 2, 4));
                }
                emptyView = new TextView(this);
                emptyView.setGravity(Gravity.CENTER);
                emptyView.setText("数据拼命加载中...");
                typeListView.setEmptyView(emptyView);
                typeListView.setMode(PullToRefreshBase.Mode.BOTH);
                listView = typeListView.getRefreshableView();
                shopAdapter = new ShopListAdapter(this);
                listView.setAdapter(shopAdapter);
                loadShops();
                typeListView.setOnRefreshListener(new TypeListRefreshListener(this));
                setupItemClick();
                setupScrollListener();
                getTitleBar().setOnMapClickListener(new TypeShowOnMapListener(this));
            }

        }
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new TypeShopItemClickListener(this));
    }

    /**
     * Fills the request in a fixed order: page, then area and coordinates from CurrentLocation,
     * then trade id (which can replace the area), category, sort and discount, and finally sends
     * it. Callers reset the adapter's paging first when a selection changes, so that pageNo
     * restarts.
     */
    public void loadShops() {
        if (shopAdapter != null) {
            request.pageNo = shopAdapter.getNextPage();
            LogUtils.debug("TypeNewDetail", "req.pageNo ==" + request.pageNo);
        }
        request.areaId = CurrentLocation.getInstance().getAreaId().intValue();
        LogUtils.debug("TypeNewDetail", "req.areaId=" + request.areaId);
        // Without a location fix, the coordinates are sent as 0, 0.
        BDLocation location = CurrentLocation.getInstance().getLocation();
        if (location != null) {
            request.lon = new BigDecimal(location.getLongitude());
            request.lat = new BigDecimal(location.getLatitude());
        } else {
            request.lon = new BigDecimal(0);
            request.lat = new BigDecimal(0);
        }
        if (btnBuss != null) {
            // Trade id rules: no selection gives 0, and ids 0 and -1 are sent as they are. Any
            // other id needs a selected area, which then replaces areaId, and the entry named 全部
            // is sent as -1. An entry with a null id is a distance choice, mapped below.
            if (btnBuss.getSelectedBuss() != null) {
                if (btnBuss.getSelectedBuss().id != null) {
                    Long id = btnBuss.getSelectedBuss().id;
                    String name = btnBuss.getSelectedBuss().name;
                    if (0 == id || -1 == id) {
                        request.tradeId = id.intValue();

                    } else {
                        if (btnBuss.init() != null) {
                            Area area = btnBuss.init().getSelectedArea();
                            if (area != null) {
                                request.areaId = area.getId().intValue();
                                if ("全部".equals(name)) {
                                    request.tradeId = -1;
                                } else {
                                    request.tradeId = id.intValue();
                                }
                            }
                        }
                    }
                } else {//距离
                    // Distance labels map to trade ids: <500m gives -2, <1km gives -3, <3km gives
                    // -4 and <5km gives -5; any other label leaves tradeId as the previous call
                    // set it.
                    switch (btnBuss.getSelectedBuss().name) {
                        case "<500m":
                            request.tradeId = -2;
                            break;
                        case "<1km":
                            request.tradeId = -3;
                            break;
                        case "<3km":
                            request.tradeId = -4;
                            break;
                        case "<5km":
                            request.tradeId = -5;
                            break;
                    }
                }
            } else {
                request.tradeId = 0;
            }
        }
        if (btnType != null) {
            // Falls back to the link id from the intent when no shop class with an id is selected.
            if (btnType.getSelectedShopClass() != null && btnType.getSelectedShopClass().getId() != null) {
                request.categoryId = btnType.getSelectedShopClass().getId().intValue();
            } else {
                request.categoryId = new Long(linkId).intValue();
            }
        }
        if (btnSort != null) {
            if (btnSort.getSelectedItem() != null) {
                // No sort selection is sent as "0".
                request.sortType = btnSort.getSelectedItem().value;
            } else {
                request.sortType = "0";
            }
        }
        if (btnFilter != null) {
            // Any filter value other than "0" is sent as discount type "2", and no selection means
            // "0".
            if (btnFilter.getSelectedItem() != null) {
                if (btnFilter.getSelectedItem().value.equals("0")) {
                    request.discountType = "0";
                } else {
                    request.discountType = "2";
                }
            } else {
                request.discountType = "0";
            }
        }

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            emptyView.setText("无网络连接");
            // Offline, the refresh is stopped and only pull-down refresh stays enabled, so the
            // user can retry.
            typeListView.setState(PullToRefreshBase.State.RESET);
            typeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            emptyView.setText("数据拼命加载中...");
            typeListView.setState(PullToRefreshBase.State.RESET);
            typeListView.setMode(PullToRefreshBase.Mode.BOTH);
            // convertTo turns the request into the search API's argument, and the result reaches
            // TypeShopGroupSubscriber on the main thread with a loading dialog.
            ApiClient.getInstance().getSearchApi().searchCityShopGroup(request.convertTo()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TypeShopGroupSubscriber(TypeNewDetailActivity.this, new LoadingDialog(TypeNewDetailActivity.this)));
        }
    }

    @Override
    public void onBussSelected(Buss buss) {
        shopAdapter.resetPaging();
        shopAdapter.removeItems();
        typeListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadShops();
    }

    @Override
    public void onTradeSelected(TradeDtoList trade) {

    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        shopAdapter.resetPaging();
        shopAdapter.removeItems();
        typeListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadShops();

    }

    @Override
    public void onSelected(ShopClass shopClass) {
        shopAdapter.resetPaging();
        shopAdapter.removeItems();
        typeListView.setMode(PullToRefreshBase.Mode.BOTH);
        loadShops();
    }


    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        // Scrolls the list to its first row and hides the back-to-top button.
        listView.setSelection(0);
        homeBtnToTop.setVisibility(View.GONE);
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new TypeScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        if (btnBuss != null) {
            btnBuss.dismissDialog();
        }
        if (btnSort != null) {
            btnSort.dismissDialog();
        }
        if (btnFilter != null) {
            btnFilter.dismissDialog();
        }
        if (btnType != null) {
            btnType.dismissDialog();
        }
        super.onDestroy();
        if (shopAdapter != null) {
            ShopListAdapter.ViewHolder holder = shopAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind7();
            }
        }
    }
}
