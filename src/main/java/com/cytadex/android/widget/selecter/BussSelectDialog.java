/*
 * Full-screen popup with two lists for picking a location filter: the left list holds areas and
 * the right list the entries under the chosen area. Mode 0 builds the left list from the stored
 * child areas of the current location plus two fixed rows. It fills the right list from a network
 * request or fixed distance rows. Any other mode asks the search service for regions and trades
 * matching the stored search filters. Clicks record positions, dismiss the popup and report to
 * OnBussSelectListener, and positions persist so refresh() can restore a selection.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.AreaSelectAdapter;
import com.cytadex.android.adapter.BussSelectAdapter;
import com.cytadex.android.adapter.SearchAreaSelectAdapter;
import com.cytadex.android.adapter.SearchBussSelectAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.shop.SearchRegionAndTrade;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.RegionDtoList;
import com.cytadex.domain.samecity.TradeDtoList;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BussSelectDialog extends PopupWindow {
    private View contentView;
    /**
     * Negative sentinel ids for the distance rows, stored in Buss.regionId; they differ from 0 and
     * -1, which mark the fixed all and nearby area rows.
     */
    public static final Long DISTANCE_500M = -2L;
    public static final Long DISTANCE_1KM = -3L;
    public static final Long DISTANCE_3KM = -4L;
    public static final Long DISTANCE_5KM = -5L;
    public static final Long DISTANCE_UNLIMITED = -6L;
    private int mode; // 0-本地区域/商圈、其他-搜索结果
    private OnBussSelectListener listener;
    /**
     * Last clicked left-list position in either mode, set only when that click does not dismiss
     * the popup.
     */
    public int selectedPosition;
    Context context;
    // 区域和商圈数据
    @BindView(R.id.location_select_list_view)
    ListView mListView;
    @BindView(R.id.location_select_detail_view)
    ListView mDetailView;

    // 距离数据
    public final String[] distanceLabels = {"<500m", "<1km", "<3km", "<5km", "距离不限"};
    /**
     * Parallel to distanceLabels: index i gives the id for label i, e.g. index 1 pairs "<1km" with
     * DISTANCE_1KM.
     */
    public final Long[] distanceRegionIds = {
            DISTANCE_500M, DISTANCE_1KM, DISTANCE_3KM, DISTANCE_5KM, DISTANCE_UNLIMITED};

    private AreaSelectAdapter areaAdapter;
    BussSelectAdapter bussAdapter;
    SearchAreaSelectAdapter searchAreaAdapter;
    private SearchBussSelectAdapter searchBussAdapter;
    /**
     * Right-list rows for mode 0, reused across loads; callers clear it before loading a new area,
     * and loadBussList puts an all row at index 0.
     */
    List<Buss> bussList = new ArrayList<>();

    private Area area;

    private Area selectedArea;
    /**
     * -1 means nothing chosen yet; together with lastAreaId it decides whether refresh() restores
     * or resets the selection.
     */
    private int areaPosition = -1;
    private int bussPosition = -1;
    /**
     * Id of the location area used by the latest mode-0 load; compared with lastAreaId so a
     * location change discards the saved positions.
     */
    private Long currentAreaId = -1L;
    private Long lastAreaId = -1L;

    private String searchContent;
    private String sortType;
    private Integer categoryId;
    private Integer tradeId;
    private String brandName;
    private Integer minPrice;
    private Integer maxPrice;
    private Integer minVouchers;
    private Integer maxVouchers;

    public BussSelectDialog(Context context, Area area, OnBussSelectListener listener, int mode) {
        super(context);
        this.context = context;
        this.area = area;
        this.listener = listener;
        this.mode = mode;
        initView();
    }

    /**
     * Search-mode constructor; the extra values are read only when building the search request in
     * loadAreas.
     */
    public BussSelectDialog(Context context, Area area, OnBussSelectListener listener, int mode,
                            String searchContent, String sortType, Integer categoryId, Integer tradeId, String brandName,
                            Integer minPrice, Integer maxPrice, Integer minVouchers, Integer maxVouchers) {
        super(context);
        this.context = context;
        this.area = area;
        this.listener = listener;
        this.mode = mode;
        this.searchContent = searchContent;
        this.sortType = sortType;
        this.categoryId = categoryId;
        this.tradeId = tradeId;
        this.brandName = brandName;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.minVouchers = minVouchers;
        this.maxVouchers = maxVouchers;
        initView();
    }

    public Area getSelectedArea() {
        return selectedArea;
    }

    public void setSelectedArea(Area selectedArea) {
        this.selectedArea = selectedArea;
    }

    public void setAreaPosition(int areaPosition) {
        this.areaPosition = areaPosition;
    }

    public void setBussPosition(int bussPosition) {
        this.bussPosition = bussPosition;
    }

    public Area getArea() {
        return area;
    }

    public int getAreaPosition() {
        return areaPosition;
    }

    public int getBussPosition() {
        return bussPosition;
    }


    public void setArea(Area area) {
        this.area = area;
    }

    public AreaSelectAdapter getAreaAdapter() {
        return areaAdapter;
    }

    /**
     * Binding must follow inflation because ButterKnife finds the two ListViews inside
     * contentView; adapters are picked here by mode, which has no setter, so a dialog keeps its
     * mode.
     */
    private void initView(){
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.location_select_dialog, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Half-transparent black backdrop covering the whole screen, since width and height match
        // the parent.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();

        if (mode == 0) {
            areaAdapter = new AreaSelectAdapter(context);
            mListView.setAdapter(areaAdapter);

            bussAdapter = new BussSelectAdapter(context);
            mDetailView.setAdapter(bussAdapter);

        } else {
            LogUtils.debug("BussSelectDialog", "--------看你有没有调用适配器------>");
            searchAreaAdapter = new SearchAreaSelectAdapter(context);
            mListView.setAdapter(searchAreaAdapter);

            searchBussAdapter = new SearchBussSelectAdapter(context);
            mDetailView.setAdapter(searchBussAdapter);
        }
    }

    /**
     * Only mode 0 creates areaAdapter, so in search mode this just reissues the network request.
     */
    public void refresh() {
        if (areaAdapter != null) {
            areaAdapter.removeItems(true);
        }
        loadAreas();
    }

    private void loadAreas() {
        if (mode == 0) {
            // With no current location area nothing is loaded and the saved positions stay as they
            // are.
            Area area = CurrentLocation.getInstance().getArea();
            if (area != null) {
                currentAreaId = area.getId();
                List<Area> list = AreaManager.getInstance().getChildAreas(currentAreaId);

                // Both rows are inserted at index 0, so the final order is all (id 0), nearby (id
                // -1), then the child areas; saved areaPosition values count these two rows.
                Area nearby = new Area();
                nearby.setId(-1L);
                nearby.setName("附近");
                list.add(0, nearby);

                Area allRegion = new Area();
                allRegion.setId(0L);
                allRegion.setName("全部商圈");
                list.add(0, allRegion);

                areaAdapter.setItems(list);

                // Resets when nothing was chosen or the location changed, e.g. lastAreaId 5 and
                // currentAreaId 7; otherwise restores the row at areaPosition and reloads its
                // right list unless it is the all row.
                if (areaPosition == -1 || !lastAreaId.equals(currentAreaId)) {
                    areaPosition = -1;
                    bussPosition = -1;
                    areaAdapter.setSelectedPosition(0);
                    bussAdapter.removeItems();
                } else {
                    if (list != null && list.size() > 0) {
                        // Relies on the child list having the same order and length as when
                        // areaPosition was saved.
                        Area tempArea = list.get(areaPosition);

                        if (tempArea.getId() == 0) {
                            // 选中"全部商圈"
                            areaAdapter.setSelectedPosition(areaPosition);
                        } else {
                            // 选中具体商圈
                            if (bussList != null && bussList.size() > 0) {
                                bussList.clear();
                                bussAdapter.notifyDataSetChanged();
                            }
                            areaAdapter.setSelectedPosition(areaPosition);
                            loadBussList(tempArea);
                            bussAdapter.setSelectedPosition(bussPosition);
                        }
                    }
                }
                // Recorded after the comparison so the next refresh can tell whether the location
                // moved.
                lastAreaId = currentAreaId;
            }
        } else {
            LogUtils.debug("BussSelectDialog", "----已经开始执行到网络了-----》");
            RegionDtoList nearby = new RegionDtoList();
            nearby.regionCount = -11;
            nearby.regionName = "附近";
            // allRegion is handed to the subscriber together with a LoadingDialog for handling the
            // search result.
            RegionDtoList allRegion = new RegionDtoList();
            allRegion.regionId = 1;
            allRegion.regionName = "全部商圈";
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                SearchRegionAndTrade searchRegionAndTrade = new SearchRegionAndTrade();
                // The current area id is turned into an Integer through its decimal text, so it
                // must fit in int range or the constructor throws NumberFormatException.
                String areaIdText = String.valueOf(CurrentLocation.getInstance().getAreaId());
                Integer areaId = new Integer(areaIdText);
                LogUtils.debug("BussSelectDialog", "---areaId--->" + areaId);
                searchRegionAndTrade.areaId = areaId;
                searchRegionAndTrade.searchStr = searchContent;
                LogUtils.debug("BussSelectDialog", "---searchStr--->" + searchContent);
                searchRegionAndTrade.sortType = sortType;
                searchRegionAndTrade.categoryId = categoryId;
                searchRegionAndTrade.tradeId = tradeId;
                searchRegionAndTrade.brandName = brandName;
                searchRegionAndTrade.minPrice = minPrice;
                searchRegionAndTrade.maxPrice = maxPrice;
                searchRegionAndTrade.minVouchers = minVouchers;
                searchRegionAndTrade.maxVouchers = maxVouchers;
                // Paging comes from the trade adapter, so repeated refreshes request whatever page
                // it reports next.
                searchRegionAndTrade.pageNo = searchBussAdapter.getNextPage();
                searchRegionAndTrade.pageSize = searchBussAdapter.getPageSize();
                // The request runs on the io scheduler and results are delivered on the main
                // thread, where views may be updated.
                ApiClient.getInstance().getSearchApi().searchSameCity(searchRegionAndTrade.convertTo())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new RegionResultSubscriber(this, new LoadingDialog(context),allRegion));
            }
        }
    }

    private void loadBussList(Area area) {

        // Scrolls the left list to put the row at areaPosition on top, so callers set areaPosition
        // before calling this.
        this.selectedArea = area;
        mListView.smoothScrollToPositionFromTop(areaPosition, 0, 300);

        // The all row carries the area's own id, so picking it hands the listener a Buss with that
        // area id.
        Buss allRegion = new Buss();
        allRegion.id = area.getId();
        allRegion.name = "全部";
        bussList.add(0, allRegion);

        // Ids of 0 or more fetch sub-entries from the network, -1 (nearby) shows distance rows,
        // and other negative ids only add the all row to bussList without touching the adapter.
        if (area.getId() >= 0) {
            // 根据商圈显示其下级商圈
            long regionId = area.getId();
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                ApiClient.getInstance().getBussService().getBussByIdAndName(regionId, null)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BussSubscriber(this));
                // The adapter shows bussList at once with just the all row; the subscriber
                // receives this dialog for the asynchronous result.
                bussAdapter.setSelectedPosition(0);
                bussAdapter.setItems(bussList);
            }
        } else if (area.getId() == -1) {
            // 根据距离获取商圈
            List<Buss> list2 = new ArrayList<>();
            list2.add(0, allRegion);
            for (int i = 0; i < distanceLabels.length; i++) {
                Buss buss = new Buss();
                buss.name = distanceLabels[i];
                buss.regionId = distanceRegionIds[i];
                list2.add(buss);
            }

            bussAdapter.setSelectedPosition(0);
            bussAdapter.setItems(list2);
        }
    }

    /**
     * Mode 0 reports through onBussSelected and the other mode through onTradeSelected, while the
     * all-areas row reports through onBussSelected in both.
     */
    public interface OnBussSelectListener {
        void onBussSelected(Buss buss);

        void onTradeSelected(TradeDtoList tradeDtoList);
    }

    @OnItemClick(R.id.location_select_list_view)
    void onAreaItemClick(int position) {

        if (mode == 0) {
            areaPosition = position;
            Area area = areaAdapter.getItem(position);

            // The all row closes the popup at once and reports a Buss with id 0 instead of opening
            // a right list.
            if (area.getId() == 0) {
                areaAdapter.setSelectedPosition(0);
                bussAdapter.removeItems();
                dismiss();

                if (listener != null) {
                    Buss buss = new Buss();
                    buss.id = 0L;
                    buss.name = "全部商圈";
                    listener.onBussSelected(buss);
                }
            } else {
                // Clearing first keeps the previous area's rows from mixing with the new all row
                // that loadBussList inserts at index 0.
                if (bussAdapter != null && bussList != null && bussList.size() > 0) {
                    bussList.clear();
                    bussAdapter.notifyDataSetChanged();
                }

                areaAdapter.setSelectedPosition(position);
                loadBussList(area);
                selectedPosition = position;
            }
        } else {
            areaPosition = position;
            // In search mode a regionId of 0 finishes the pick, and any other row only marks the
            // selection.
            RegionDtoList regionDtoList = searchAreaAdapter.getItem(position);

            if (regionDtoList.regionId == 0) {
                searchBussAdapter.setSelectedPosition(0);
                searchBussAdapter.removeItems();
                dismiss();

                if (listener != null) {
                    Buss buss = new Buss();
                    buss.id = 0L;
                    buss.name = "全部商圈";
                    listener.onBussSelected(buss);
                }
            } else {
                if (searchBussAdapter != null && bussList != null && bussList.size() > 0) {
                    bussList.clear();
                    searchBussAdapter.notifyDataSetChanged();
                }
                searchAreaAdapter.setSelectedPosition(position);
                selectedPosition = position;
            }
        }
    }

    @OnItemClick(R.id.location_select_detail_view)
    void onDetailItemClick(int position) {
        // Both modes record the position before dismissing, so the owning button can read
        // getBussPosition inside its listener callback.
        if (mode == 0) {
            bussPosition = position;
            bussAdapter.setSelectedPosition(position);
            Buss buss = bussAdapter.getItem(position);

            dismiss();
            if (listener != null) {
                listener.onBussSelected(buss);
            }
            ButterKnife.bind(contentView).unbind();
        } else {
            bussPosition = position;
            searchBussAdapter.setSelectedPosition(position);
            TradeDtoList tradeDtoList = searchBussAdapter.getItem(position);

            dismiss();
            if (listener != null) {
                listener.onTradeSelected(tradeDtoList);
            }
            ButterKnife.bind(contentView).unbind();
        }

    }

    /**
     * Taps on the backdrop layout close the popup without reporting a choice.
     */
    @OnClick(R.id.location_select_main)
    void onMainLayoutClick(){
        dismiss();
    }

}
