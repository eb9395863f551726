/*
 * Shows a full-screen popup with two lists, shop categories on one side and the chosen category's
 * subcategories on the other, and reports the user's pick to a listener. setShopId clears both
 * adapters and calls loadCategories. loadCategories fetches the shop's categories on an IO thread
 * and hands them on the main thread to ShopGoodTypeNewCategorySubscriber, together with a
 * synthetic "全部分类" item whose id is 0. Tapping a parent whose id is 0 closes the popup and reports
 * that item. Any other parent fills the child list, and tapping a child closes the popup and
 * reports it. The two saved positions survive reloads for the same shop, and the owning button
 * reads them to choose its label.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.cytadex.android.adapter.shop.ShopCategoryBoAdapter;
import com.cytadex.android.adapter.shop.ShopCategoryBoChildAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.shop.ShopCategoryBo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ShopGoodTypeNewSelectDialogNew extends PopupWindow {

    /**
     * Called after the popup has been dismissed, with either a parent item whose id is 0 or an
     * entry from the child list.
     */
    public interface OnCategorySelectListener {
        void onCategorySelected(ShopCategoryBo category);
    }

    @BindView(R.id.type_select_list_view)
    ListView typeSelectListView;

    @BindView(R.id.type_select_child_view) //小类
    ListView typeSelectChildView;

    @BindView(R.id.type_select_main)
    LinearLayout typeSelectMain;

    Context context;
    ShopCategoryBoAdapter categoryAdapter;                      //一级类目选择器

    private ShopCategoryBoChildAdapter childCategoryAdapter; //二级类目

    private OnCategorySelectListener listener;

    /**
     * loadCategories reads this list at index selectedParentPosition to restore a previous
     * selection.
     */
    List<ShopCategoryBo> categories = new ArrayList<>();
    /**
     * Reused for every parent: cleared and refilled by showChildCategories, then handed to the
     * child adapter.
     */
    private List<ShopCategoryBo> childCategories = new ArrayList<>();


    private int displayMode = 1;   //前端展示模式

    /**
     * -1 means no parent chosen yet; setShopId resets it only when the shop id actually changes.
     */
    int selectedParentPosition = -1;                 //一级类目选择的序号
    /**
     * Set to 0 when a parent is tapped, which is the leading "全部" entry, and to the tapped index
     * when a child is tapped; -1 after a reset.
     */
    private int selectedChildPosition = -1;

    private long shopId;//商家ID

    /**
     * The view and adapters are built here, but nothing is loaded until setShopId is called.
     */
    public ShopGoodTypeNewSelectDialogNew(Context context, int mode, OnCategorySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.displayMode = mode;
        initView();
    }

    public int getSelectedParentPosition() {
        return selectedParentPosition;
    }

    public int getSelectedChildPosition() {
        return selectedChildPosition;
    }

    /**
     * Exposed so the owning button can look up the parent's name by selectedParentPosition.
     */
    public ShopCategoryBoAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    private void initView() {
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.type_select_dialog, null, false);
        this.setContentView(popupWindow_view);
        // Fills the @BindView fields and wires the click handlers; the adapter setup below needs
        // the bound list views.
        ButterKnife.bind(this, popupWindow_view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // ARGB 0x80000000 is black at alpha 128 of 255, a half-transparent backdrop behind the
        // lists.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();
        categoryAdapter = new ShopCategoryBoAdapter(context);

        typeSelectListView.setAdapter(categoryAdapter);

        childCategoryAdapter = new ShopCategoryBoChildAdapter(context);
        typeSelectChildView.setAdapter(childCategoryAdapter);

    }

    //在外部调用的时候清除列表
    public void setShopId(long shopId) {
        // Keeping the positions for the same shop lets loadCategories highlight the previous
        // choice again after reopening.
        if (this.shopId != shopId) {
            selectedParentPosition = -1;
            selectedChildPosition = -1;
        }
        this.shopId = shopId;

        if (null != categoryAdapter) {
            categoryAdapter.removeItems(true);
        }

        if (null != childCategoryAdapter) {
            childCategoryAdapter.removeItems();
        }
        // Reloads on every call, even when the shop id is unchanged.
        loadCategories();
    }


    /**
     * Without a network the toast is the only effect, and both lists stay empty after setShopId
     * cleared them.
     */
    private void loadCategories() {
        ShopCategoryBo item = new ShopCategoryBo();
        item.setName("全部分类");
        item.setId(0);

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {

            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");

        } else {

            // The request is asynchronous, so the restore steps below run at once, before this
            // response is delivered to the subscriber.
            ApiClient.getInstance().getShopApi()
                    .getSelfCategories(shopId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopGoodTypeNewCategorySubscriber(this, item));

            // Returns early when no parent was chosen or categories is empty; otherwise the saved
            // index is used directly.
            if ((selectedParentPosition == -1) || (null == categoryAdapter)
                    || (null == categories) || (categories.size() <= 0))
                return;

            ShopCategoryBo bo = categories.get(selectedParentPosition);
            if ((null == bo) || (null == bo.getId())) return;

            // Id 0 is the "all categories" item: its row 0 is highlighted and the popup closes
            // without calling the listener.
            if (bo.getId() == 0) {
                categoryAdapter.setSelectedPosition(0);
                dismiss();
            } else {
                // showChildCategories sets the child highlight to 0, so the saved child position
                // is applied afterwards and the child list is scrolled to it.
                categoryAdapter.setSelectedPosition(selectedParentPosition);
                showChildCategories(bo);
                childCategoryAdapter.setSelectedPosition(selectedChildPosition);
                typeSelectChildView.setSelection(selectedChildPosition);
            }
        }
    }


    /**
     * Scrolls the parent list so the selected row reaches the top over 300 ms. It then rebuilds
     * the child list as a leading "全部" entry carrying the parent's own id, followed by the
     * parent's children in order. Example: a parent with id 7 and children A and B gives [全部(7),
     * A, B], with row 0 highlighted. A null category only scrolls.
     */
    private void showChildCategories(ShopCategoryBo categoryBo) {
        typeSelectListView.smoothScrollToPositionFromTop(selectedParentPosition, 0, 300);

        if (categoryBo != null) {
            ShopCategoryBo item = new ShopCategoryBo();
            item.setName("全部");
            item.setId(categoryBo.id);

            childCategories.clear();
            childCategories.add(0, item);

            List<ShopCategoryBo> children = categoryBo.childrens;
            if ((children != null) && (children.size() > 0)) {
                for (int i = 0; i < children.size(); i++) {
                    childCategories.add(children.get(i));
                }
            }

            childCategoryAdapter.setItems(childCategories);
            childCategoryAdapter.setSelectedPosition(0);
        }

    }


    /**
     * The child position is set to 0 before anything else, so the button treats the pick as
     * parent-level until a child is tapped. An item with id 0 is reported straight away. Any other
     * item only opens its children, and nothing is reported yet.
     */
    @OnItemClick(R.id.type_select_list_view)
    void onListItemClick(int position) {
        ShopCategoryBo item = categoryAdapter.getItem(position);
        selectedParentPosition = position;
        selectedChildPosition = 0;
        if (item.getId() == 0) {
            categoryAdapter.setSelectedPosition(0);
            dismiss();
            if (listener != null) {
                listener.onCategorySelected(item);
            }
        } else {
            categoryAdapter.setSelectedPosition(position);
            typeSelectListView.setSelection(position);
            showChildCategories(item);
        }
    }

    /**
     * Dismisses first. The position is stored and the item is reported only when a listener
     * exists. Picking row 0, "全部", leaves childPosition at 0, so the button shows the parent's
     * name.
     */
    @OnItemClick(R.id.type_select_child_view)
    void onGridItemClick(int position) {
        dismiss();
        if (listener != null) {
            selectedChildPosition = position;
            childCategoryAdapter.setSelectedPosition(selectedChildPosition);
            listener.onCategorySelected(childCategoryAdapter.getItem(position));
        }
    }

    //弹出窗口点击其它地方退出
    @OnClick(R.id.type_select_main)
    void onMainLayoutClick() {
        dismiss();
    }
}
