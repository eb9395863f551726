/*
 * Shows a full-screen popup with two lists: a parent column and a child column. The lists hold
 * shop classes when mode is 0 and search categories for any other mode. Building the view binds
 * the layout, installs the adapter pair for the mode and starts loading the parent column from the
 * server. That request hands this popup, a loading dialog and an "all categories" row to its
 * result subscriber. A parent-row click either reports the all-categories row and closes, or fills
 * the child column with an "All" row plus that parent's children. A child-row click closes the
 * popup and reports that child.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.shop.ShopSearchAdapter;
import com.cytadex.android.adapter.shop.ShopSearchTypeSelectChildAdapter;
import com.cytadex.android.adapter.shop.ShopTypeSelectAdapter;
import com.cytadex.android.adapter.shop.ShopTypeSelectChildAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.shop.SearchRegionAndTrade;
import com.cytadex.domain.search.CategoryDTO;
import com.cytadex.domain.search.CategorySubDto;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup for choosing a shop class or a search category and one of its sub-items.
 */
public class ShopTypeSelectDialog extends PopupWindow {
    /**
     * Root of the inflated layout; a tap that reaches it closes the popup through
     * onMainLayoutClick.
     */
    @BindView(R.id.type_select_main)
    LinearLayout typeSelectMain;
    /**
     * Parent column; its adapter is classAdapter when mode is 0 and searchAdapter otherwise.
     */
    @BindView(R.id.type_select_list_view)
    ListView typeSelectListView;
    /**
     * Child column; it is refilled from the clicked parent row's children, with a synthetic "All"
     * row first.
     */
    @BindView(R.id.type_select_child_view)
    ListView typeSelectChildView;

    /**
     * Parent-column adapter for mode 0; initView creates it only in that mode, so it stays null in
     * other modes unless setClassAdapter supplies one.
     */
    ShopTypeSelectAdapter classAdapter;
    /**
     * Parent-column adapter for search categories, created only when mode is not 0; loadData also
     * reads its paging values for the request.
     */
    ShopSearchAdapter searchAdapter;
    private ShopTypeSelectChildAdapter childClassAdapter;
    private ShopSearchTypeSelectChildAdapter searchChildAdapter;
    /**
     * 0 selects shop classes and any other value selects search categories. initView, loadData and
     * both click handlers branch on it, so it must be set before initView runs.
     */
    private int mode;
    private ShopSelectListener listener;
    Context context;
    List<ShopClass> shopClasses = new ArrayList<>();
    /**
     * Rows of the child column in mode 0, rebuilt on each parent click with the synthetic "All"
     * row at index 0.
     */
    private List<ShopClass> childClasses = new ArrayList<>();
    private List<CategorySubDto> subCategories = new ArrayList<>();
    /**
     * Stays -1 until a parent row is clicked, then holds that row index, which is used to scroll
     * the row to the top. childPosition is reset to 0 on each parent click and set to the child
     * index when a child row is reported.
     */
    private int listPosition = -1;
    private int childPosition = -1;

    public interface ShopSelectListener {
        void onShopClassSelected(ShopClass item);

        void onCategorySelected(CategorySubDto item);
    }

    /**
     * For a category search built here, searchKeyword keeps its null initializer, so the request
     * sends a null searchStr.
     */
    public ShopTypeSelectDialog(Context context, ShopSelectListener listener, int mode) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        initView();
    }

    /**
     * These explicit initializers run right after super(context) and before the constructor body,
     * so they do not overwrite the values assigned below.
     */
    private String searchKeyword = null;
    private String tradeName = null;
    private Integer regionId = null;
    private Integer shopTypeId;
    private String regionName;
    private Integer sortId;
    private Integer sortOrder;
    private Integer shopLevel;
    private Integer distance;

    /**
     * Stores the filters before initView because loadData, called from it, reads searchKeyword
     * when mode is not 0; the other filters are only stored here.
     */
    public ShopTypeSelectDialog(Context context, ShopSelectListener listener, int mode, String searchKeyWord, String tradeName, Integer regionId,
                                Integer shopTypeId, String regionName, Integer sortId,
                                Integer sortOrder, Integer shopLevel, Integer distance) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.searchKeyword = searchKeyWord;
        this.tradeName = tradeName;
        this.regionId = regionId;
        this.shopTypeId = shopTypeId;
        this.regionName = regionName;
        this.sortId = sortId;
        this.sortOrder = sortOrder;
        this.shopLevel = shopLevel;
        this.distance = distance;
        initView();
    }

    public ShopTypeSelectAdapter getClassAdapter() {
        return classAdapter;
    }

    public void setClassAdapter(ShopTypeSelectAdapter classAdapter) {
        this.classAdapter = classAdapter;
    }

    /**
     * Inflates and binds the views and configures the popup before creating adapters, because
     * loadData needs both the views and the adapters in place.
     */
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.type_select_dialog, null, false);
        ButterKnife.bind(this, v);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Integer.MIN_VALUE is 0x80000000 as ARGB, which is black at alpha 0x80, so a
        // half-transparent black fills the popup's background.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        update();

        //设置Adapter
        if (mode == 0) {
            LogUtils.debug("ShopTypeSelectDialog", "------适配器有数据就是界面显示不出来额---------11111111-----------》");
            classAdapter = new ShopTypeSelectAdapter(context, false);
            typeSelectListView.setAdapter(classAdapter);
            childClassAdapter = new ShopTypeSelectChildAdapter(context);
            typeSelectChildView.setAdapter(childClassAdapter);
        } else {
            LogUtils.debug("ShopTypeSelectDialog", "------适配器有数据就是界面显示不出来额----------22222222-------------》");
            searchAdapter = new ShopSearchAdapter(context, false);
            typeSelectListView.setAdapter(searchAdapter);
            searchChildAdapter = new ShopSearchTypeSelectChildAdapter(context);
            typeSelectChildView.setAdapter(searchChildAdapter);
        }

        loadData();//加载第一层分类的数据
    }

    /**
     * Requests the parent column for the current mode only when the network is available;
     * otherwise it shows a no-network toast and makes no request.
     */
    private void loadData() {
        if (mode == 0) {
            // Synthetic all-categories row with id 0; onListItemClick treats id 0 as
            // close-and-report.
            ShopClass popu = new ShopClass();
            popu.setName("全部分类");
            popu.setId(0L);
            //没网络时只提示
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                //请求服务端数据
                ApiClient.getInstance().getShopApi().getShopClasses()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new ShopClassResultSubscriber(this,
                                        new LoadingDialog(context), popu)
                        );
            }
        } else {
            // Category version of the all-categories row; categoryId 0 makes onListItemClick close
            // the popup and report it.
            final CategoryDTO ca = new CategoryDTO();
            ca.categoryName = "全部分类";
            ca.categoryId = 0;
            //没网络时只提示
            if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
                ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            } else {
                //请求服务端数据
                SearchRegionAndTrade param = new SearchRegionAndTrade();
                // Converts the area id to int through its string form; a value that is not a
                // decimal int string makes parseInt throw NumberFormatException.
                int areaId = Integer.parseInt(String.valueOf(CurrentLocation.getInstance().getAreaId()));
                LogUtils.debug("ShopTypeSelectDialog", "---areaId--->" + areaId);
                param.areaId = areaId;
                param.searchStr = searchKeyword;
                LogUtils.debug("ShopTypeSelectDialog", "---searchStr--->" + searchKeyword);
                // Paging values come from searchAdapter, which initView has just created before
                // calling loadData.
                param.pageNo = searchAdapter.getNextPage();
                param.pageSize = searchAdapter.getPageSize();
                ApiClient.getInstance().getSearchApi().searchSameCity(param.convertTo())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new CategoryResultSubscriber(this,
                                        new LoadingDialog(context), ca)
                        );
            }

        }

    }

    /**
     * Rebuilds childClasses as an "All" row carrying the parent's id, followed by the parent's
     * children, then highlights row 0. For example, a parent with id 7 and three children gives
     * four rows, and choosing row 0 reports a class with id 7, not the all-categories id 0. A null
     * parent only scrolls.
     */
    private void showChildClasses(ShopClass parent) {
        // Scrolls the clicked parent row to the top of the list over 300 ms.
        typeSelectListView.smoothScrollToPositionFromTop(listPosition, 0, 300);
        if (parent != null) {
            ShopClass popu = new ShopClass();
            popu.setName("全部");
            popu.setId(parent.id);
            childClasses.clear();
            childClasses.add(0, popu);

            List<ShopClass> sub = parent.childList;
            if (sub != null && sub.size() > 0) {
                for (int i = 0; i < sub.size(); i++) {
                    childClasses.add(sub.get(i));
                }
            }

            Log.e("childboList--->", "" + childClasses.size());

            childClassAdapter.setItems(childClasses);
            childClassAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Same rebuild for categories, but the child adapter only receives the rows when
     * parent.childList is not null. An empty childList still yields a one-row list holding just
     * "All".
     */
    private void showChildCategories(CategoryDTO parent) {
        typeSelectListView.smoothScrollToPositionFromTop(listPosition, 0, 300);
        if (parent != null) {
            CategorySubDto popu = new CategorySubDto();
            popu.categoryName = "全部";
            popu.categoryId = parent.categoryId;
            subCategories.clear();
            subCategories.add(0, popu);

            List<CategorySubDto> sub = parent.childList;
            if (sub != null) {
                int subSize = sub.size();
                if (sub != null && subSize > 0) {
                    for (int i = 0; i < subSize; i++) {
                        subCategories.add(sub.get(i));
                    }
                }

                LogUtils.debug("categorySubDtoChildList", "-----子类数据集合大小----->" + subCategories.size());

                searchChildAdapter.setItems(subCategories);
                searchChildAdapter.setSelectedPosition(0);
            }
        }
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    /**
     * ButterKnife binds this to parent-row clicks. Both branches record the row and reset
     * childPosition to 0. Then they either report the all-categories row and close, or show that
     * row's children.
     */
    @OnItemClick(R.id.type_select_list_view)
    void onListItemClick(int position) {
        if (mode == 0) {
            listPosition = position;
            childPosition = 0;
            LogUtils.debug("kato", "主分类点击的是==" + listPosition);
            final ShopClass shopClass = classAdapter.getItem(position);
            Log.e("item.id", "" + shopClass.id);
            // Id 0 marks the row loadData supplies as the all-categories entry; choosing it
            // empties the child column and closes at once.
            if (shopClass.getId() == 0) { //全部分类
                classAdapter.setSelectedPosition(0);
                childClassAdapter.removeItems();
                dismiss();
                if (listener != null) {
                    listener.onShopClassSelected(shopClass);
                }
            } else {    //显示子类
                //每次点击都要刷新界面
                if (childClassAdapter != null) {
                    if (childClasses != null && childClasses.size() > 0) {
                        childClasses.clear();
                        childClassAdapter.notifyDataSetChanged();
                    }

                }
                classAdapter.setSelectedPosition(position);
                //切换子类
                showChildClasses(shopClass);
            }
        } else {
            listPosition = position;
            childPosition = 0;
            LogUtils.debug("kato", "主分类点击的是==" + listPosition);
            final CategoryDTO categoryDTO = searchAdapter.getItem(position);
            Log.e("item.id", "" + categoryDTO.categoryId);
            // A null or 0 id is the all-categories row. It closes the popup and reports the row.
            if (categoryDTO.categoryId == null || categoryDTO.categoryId == 0) { //全部分类
                searchAdapter.setSelectedPosition(0);
                searchChildAdapter.removeItems();
                dismiss();
                if (listener != null) {
                    // The parent row is wrapped as a CategorySubDto so the listener receives the
                    // same type as for a child choice; the null or 0 id is kept as it is.
                    CategorySubDto all = new CategorySubDto();
                    all.categoryId = categoryDTO.categoryId;
                    all.categoryName = categoryDTO.categoryName;
                    listener.onCategorySelected(all);
                }
            } else {    //显示子类
                //每次点击都要刷新界面
                if (searchChildAdapter != null) {
                    if (subCategories != null && subCategories.size() > 0) {
                        subCategories.clear();
                        searchChildAdapter.notifyDataSetChanged();
                    }

                }
                searchAdapter.setSelectedPosition(position);
                //切换子类
                showChildCategories(categoryDTO);
            }
        }

    }

    /**
     * Child-row clicks close the popup first; the position and highlight are stored only when a
     * listener is set. Row 0 is the synthetic "All" row, which reports the parent's id.
     */
    @OnItemClick(R.id.type_select_child_view)
    void onGridItemClick(int pos) {
        if (mode == 0) {
            dismiss();
            if (listener != null) {
                childPosition = pos;
                childClassAdapter.setSelectedPosition(childPosition);
                listener.onShopClassSelected(childClassAdapter.getItem(childPosition));
            }
        } else {
            dismiss();
            if (listener != null) {
                childPosition = pos;
                searchChildAdapter.setSelectedPosition(childPosition);
                listener.onCategorySelected(searchChildAdapter.getItem(childPosition));
            }
        }

    }

    /**
     * A tap that reaches the root layout closes the popup without reporting any choice.
     */
    @OnClick(R.id.type_select_main)
    void onMainLayoutClick() {
        dismiss();
    }
}
