/*
 * Shows a full-screen popup with a list of top-level shop categories beside an expandable list.
 * The groups in the expandable list are the chosen category's children, and each group holds that
 * child's own children. setShopId clears the adapters, fetches categories through
 * ShopGoodTypeCategorySubscriber, and attaches the group click handler. Row 0 is reported
 * directly, and any other row fills childCategories and childCategoryMap in place. Those same
 * objects were passed to the expandable adapter at construction. Child picks come back through
 * ShopGoodTypeChildSelectListener and group clicks through GroupClickListener, each given this
 * dialog.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.shop.ShopCategoryBoAdapter;
import com.cytadex.android.adapter.type.ShopGoodTypeExpListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.shop.ShopCategoryBo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class ShopGoodTypeSelectDialog extends PopupWindow {

    /**
     * onCategorySelected is used for row 0. onChildCategorySelected is used, among other cases,
     * for a category with no children, with the child position set to -1.
     */
    public interface OnGroupCategorySelectListener {
        void onCategorySelected(ShopCategoryBo category);

        void onChildCategorySelected(ShopCategoryBo category, int groupPosition, int childPosition);
    }

    @BindView(R.id.malltype_select_list_view)
    ListView typeSelectListView;

    @BindView(R.id.malltype_select_exlist_view)
    ExpandableListView typeSelectExpListView;

    @BindView(R.id.malltype_select_main)
    LinearLayout typeSelectMain;

    Context context;
    OnGroupCategorySelectListener listener;

    List<ShopCategoryBo> categories = new ArrayList<>();
    private List<ShopCategoryBo> childCategories = new ArrayList<>();
    /**
     * Maps each child's id to that child's own children list, which may be null.
     */
    private Map<Integer, List<ShopCategoryBo>> childCategoryMap = new HashMap<>();

    ShopGoodTypeExpListAdapter expListAdapter;
    ShopCategoryBoAdapter categoryAdapter;

    private int displayMode = 2; /*展示效果模式*/

    /**
     * Row in the top-level list; row clicks reset the group and child positions to -1.
     */
    int selectedPosition = -1;
    int selectedGroupPosition = -1;
    int selectedChildPosition = -1;

    private long shopId;
    /**
     * constructor for one create
     *
     * @param context  Context
     * @param listener onGroup category listener
     */
    public ShopGoodTypeSelectDialog(Context context, OnGroupCategorySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.malltype_select_dialog, null, false);
        this.setContentView(popupWindow_view);
        ButterKnife.bind(this, popupWindow_view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();
        // Built once, with the same list and map objects that showChildCategories later fills.
        expListAdapter = new ShopGoodTypeExpListAdapter(context, childCategories, childCategoryMap);
    }
    //清除并重新加载
    public void setShopId(long shopId) {
        this.shopId = shopId;

        if (null != categoryAdapter) {
            categoryAdapter.removeItems();
        }

        if (expListAdapter != null) {
            expListAdapter.clearData();
        }

        loadCategories();
        bindGroupClick();
    }

    /**
     * Offline, only a toast is shown, and the lists stay cleared.
     */
    private void loadCategories() {

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {

            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");

        } else {
            // The response is delivered on the main thread to a subscriber that holds this dialog.
            ApiClient.getInstance().getShopApi()
                    .getSelfCategories(shopId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopGoodTypeCategorySubscriber(this));
        }
    }

    /**
     * Row 0 is treated as "all" by its position, not by its id, and is reported straight away.
     * Other rows clear the expandable data, highlight the row, reset the group and child
     * highlights, and then build the groups.
     */
    @OnItemClick(R.id.malltype_select_list_view)
    void onListItemClick(int position) {

        selectedPosition = position;
        selectedGroupPosition = -1;
        selectedChildPosition = -1;


        // categoryAdapter must already be set when a row is clicked.
        ShopCategoryBo categoryBo = categoryAdapter.getItem(position);
        if (0 == position) {

            categoryAdapter.setSelectedPosition(position);
            dismiss();
            if (listener != null) {
                listener.onCategorySelected(categoryBo);
            }
        } else {

            if (null != expListAdapter) {
                expListAdapter.clearData();
                expListAdapter.notifyDataSetChanged();
            }
            categoryAdapter.setSelectedPosition(position);

            expListAdapter.setSelectedGroup(-1);
            expListAdapter.setSelectedChild(-1);
            showChildCategories(categoryBo);
        }
    }


    /**
     * Appends without clearing; onListItemClick clears the adapter data beforehand. Children are
     * added as groups in order, and each child's own children are stored under its id.
     */
    void showChildCategories(ShopCategoryBo categoryBo) {
        typeSelectListView.smoothScrollToPositionFromTop(selectedPosition, 0, 300);
        if (categoryBo != null) {

            List<ShopCategoryBo> child = categoryBo.childrens;
            if ((null != child) && (child.size() > 0)) {

                for (int i = 0; i < child.size(); i++) {
                    ShopCategoryBo bo = child.get(i);
                    childCategories.add(bo);
                    List<ShopCategoryBo> grandChilds = bo.childrens;
                    // If two children share an id, HashMap.put keeps the later list.
                    childCategoryMap.put(bo.id, grandChilds);
                }

                // The adapter is reattached so the view rebuilds from the refilled data, and then
                // every group is expanded to show all entries.
                typeSelectExpListView.setAdapter(expListAdapter);

                for (int i = 0; i < expListAdapter.getGroupCount(); i++) {
                    typeSelectExpListView.expandGroup(i);
                }

                // After a row click this is -1.
                typeSelectExpListView.setSelectedGroup(selectedGroupPosition);
                expListAdapter.setItemListener(new ShopGoodTypeChildSelectListener(this));

            } else {//没有下级分类

                // With no subcategories the parent itself becomes the pick: it is reported with a
                // child position of -1 before the popup closes.
                listener.onChildCategorySelected(categoryBo, selectedPosition, -1);
                dismiss();
            }
        }

    }

    private void bindGroupClick() {
        typeSelectExpListView.setOnGroupClickListener(new GroupClickListener(this));
    }

    //弹出窗口点击其它地方退出
    @OnClick(R.id.malltype_select_main)
    void onMainLayoutClick() {
        dismiss();
    }
}
