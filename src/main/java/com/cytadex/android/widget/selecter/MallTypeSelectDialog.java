/*
 * A full-screen popup with a two-pane category picker. The left ListView holds a synthetic entry
 * with id 0, followed by the children of ProductCategoryManager's first category. The right
 * ExpandableListView shows the chosen left entry's children as groups and their own children as
 * rows. At load time a preselection comes from either selectedTree, whose id is searched at three
 * depths, or navMenu's linked id, which is matched against third-level ids. Picking the id-0 entry
 * or a category with no children reports it through OnTypeSelectedListener and dismisses the
 * popup. Group clicks and child picks go to listener objects built with this dialog.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.adapter.mall.MallChannelAdapter;
import com.cytadex.android.adapter.type.MallTypeExpListAdapter;
import com.cytadex.android.adapter.type.NavMenuAdapter;
import com.cytadex.android.db.ProductCategoryManager;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallTypeSelectDialog extends PopupWindow {

    private final Context context;

    private Unbinder unbinder;
    protected List<Channel> channelList = new ArrayList<>();
    private List<Channel> channelItems;
    private List<ProductCategoryTree> categoryList;
    /**
     * The left pane's items: index 0 is always the id-0 entry that loadCategories inserts.
     */
    private List<ProductCategoryTree> categoryItems = new ArrayList<>();
    private List<ProductCategoryTree> childCategories;
    /**
     * Together with children, this is the right pane's data. Both objects are handed to
     * expListAdapter in init, and selectCategory appends to them.
     */
    private List<ProductCategoryTree> secondTreeList = new ArrayList<>();
    private List<ProductCategoryTree> treeList = new ArrayList<>();
    /**
     * Maps each group's id to that group's child list, which may be null.
     */
    private Map<Integer, List<ProductCategoryTree>> children = new HashMap<>();

    @BindView(R.id.malltype_select_main)
    LinearLayout typeSelectMain;
    @BindView(R.id.malltype_select_list_view)
    ListView malltypeSelectListView;
    @BindView(R.id.malltype_select_exlist_view)
    ExpandableListView malltypeSelectExlistView;
    private MallChannelAdapter channelAdapter;
    MallTypeExpListAdapter expListAdapter;
    private NavMenu navMenu;
    private ProductCategoryTree selectedTree;
    /**
     * The left-pane row that selectCategory scrolls to and reports as groupPosition.
     */
    int selectedPosition;
    private int parentPosition;
    /**
     * Starts as the constructor's childPosition. A navMenu match in loadCategories may overwrite
     * it, and it picks the shown group when expandMode is not 1.
     */
    private int groupPosition;
    private int level = 2;
    private int offset = 0;
    int selectedGroupIndex;
    /**
     * When this is 1, the right pane jumps to the group found through selectedTree
     * (selectedGroupIndex). Any other value uses groupPosition.
     */
    int expandMode;
    OnTypeSelectedListener listener;
    private NavMenuAdapter navMenuAdapter;

    /**
     * All arguments are stored before init runs, because loadCategories reads level, navMenu,
     * selectedTree, parentPosition and groupPosition.
     */
    public MallTypeSelectDialog(Context context, int level, NavMenu menu, ProductCategoryTree selectedTree, int parentPosition, int childPosition, int expandMode, OnTypeSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.level = level;
        this.navMenu = menu;
        this.selectedTree = selectedTree;
        this.parentPosition = parentPosition;
        this.groupPosition = childPosition;
        this.expandMode = expandMode;
        init();
    }

    /**
     * This only stores the menu. It affects the preselection on the next loadCategories, which
     * runs from init or reset.
     */
    public void setNavMenu(NavMenu navMenu) {
        this.navMenu = navMenu;
    }

    /**
     * The order matters here. Views must be bound and expListAdapter must exist before
     * loadCategories, because selectCategory scrolls the lists and calls the adapter.
     */
    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.malltype_select_dialog, null, false);
        setContentView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Integer.MIN_VALUE is 0x80000000 read as an ARGB colour: black at about half opacity,
        // drawn behind the panes.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        update();
        expListAdapter = new MallTypeExpListAdapter(context, secondTreeList, children);
        loadCategories();
        LogUtils.error("getParentPosition", "" + parentPosition);
        LogUtils.error("getGroupPosition", "" + groupPosition);
        bindListeners();
    }

    /**
     * Position 0 is the id-0 entry. It closes the popup at once and reports with childPosition -1
     * and selectedId 0. Any other row replaces the right pane with that category's children.
     */
    @OnItemClick(R.id.malltype_select_list_view)
    void onListItemClick(int position) {
        selectedPosition = position;
        LogUtils.error("selectedPosition1111--->", "" + selectedPosition);
        ProductCategoryTree tree = channelAdapter.getItem(position);
        if (tree != null) {
            if (tree.getId().intValue() == 0) {
                channelAdapter.setSelectedPosition(0);
                dismiss();
                if (listener != null) {
                    listener.onCategorySelected(tree, selectedPosition, -1, 0);
                }
            } else {
                // selectCategory appends groups, so the earlier category's content is cleared from
                // the adapter first.
                if (expListAdapter != null) {
                    expListAdapter.clear();
                    expListAdapter.notifyDataSetChanged();
                }
                channelAdapter.setSelectedPosition(position);
                // The group and child markers are reset to -1, so a newly chosen category starts
                // with nothing highlighted.
                expListAdapter.setChildPosition(-1);
                expListAdapter.setSelectedPosition(-1);
                selectCategory(tree);
            }
        }
    }

    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The left list is emptied before loadCategories runs. Without that, a second id-0 entry and a
     * duplicate copy of each category would be appended.
     */
    public void reset() {
        if (categoryItems != null && categoryItems.size() > 0) {
            categoryItems.clear();
            if (channelAdapter != null) {
                channelAdapter.notifyDataSetChanged();
            }
        }
        if (expListAdapter != null) {
            expListAdapter.clear();
            expListAdapter.notifyDataSetChanged();
        }
        loadCategories();
    }

    /**
     * The left pane gets an adapter only when the first category exists and has children;
     * otherwise categoryItems holds just the id-0 entry. The scan then walks every left entry j
     * and each of its children k to find the preselection. A match marks row j, scrolls and fills
     * the right pane through selectCategory.
     */
    public void loadCategories() {
        ProductCategoryTree param = new ProductCategoryTree();
        param.setId(0);
        param.setName("全部分类");
        categoryItems.add(0, param);
        ProductCategoryTree firstTree = ProductCategoryManager.getInstance().getFirstCategory();
        if (null != firstTree) {
            childCategories = firstTree.children;
            if (childCategories != null && childCategories.size() > 0) {
                for (int i = 0; i < childCategories.size(); i++) {
                    ProductCategoryTree tree = childCategories.get(i);
                    categoryItems.add(tree);
                }
                channelAdapter = new MallChannelAdapter(context, false);
                malltypeSelectListView.setAdapter(channelAdapter);
                channelAdapter.setItems(categoryItems);
                if (categoryItems != null && categoryItems.size() > 0) {
                    for (int j = 0; j < categoryItems.size(); j++) {
                        ProductCategoryTree secondTree = categoryItems.get(j);
                        // This is set before the checks so that selectCategory scrolls to row j
                        // when a match is found here.
                        selectedPosition = j;
                        if (secondTree.children != null && secondTree.children.size() > 0) {
                            for (int k = 0; k < secondTree.children.size(); k++) {
                                ProductCategoryTree threeTree = secondTree.children.get(k);
                                if (selectedTree != null) {
                                    // Here the left entry itself is the selected one. The break
                                    // leaves only the k loop, so this branch runs once, on k = 0,
                                    // for that entry.
                                    if (secondTree.getId().equals(selectedTree.getId())) {
                                        channelAdapter.setSelectedPosition(j);
                                        malltypeSelectListView.setSelection(parentPosition);
                                        selectCategory(secondTree);
                                        break;
                                    } else if (threeTree.getId().equals(selectedTree.getId())) {
                                        channelAdapter.setSelectedPosition(j);
                                        LogUtils.error("getParentPosition5555--->", "" + parentPosition);
                                        malltypeSelectListView.setSelection(parentPosition);
                                        selectCategory(secondTree);
                                    } else if (threeTree.children != null && threeTree.children.size() > 0) {
                                        for (int l = 0; l < threeTree.children.size(); l++) {
                                            ProductCategoryTree fourTree = threeTree.children.get(l);
                                            LogUtils.error("tree2.getId", "" + fourTree.getId());
                                            LogUtils.error("existTree.getId111", "" + selectedTree.getId());
                                            // A fourth-level match still loads secondTree;
                                            // selectCategory then finds the group and child to
                                            // highlight.
                                            if (fourTree.getId().equals(selectedTree.getId())) {
                                                channelAdapter.setSelectedPosition(j);
                                                malltypeSelectListView.setSelection(parentPosition);
                                                selectCategory(secondTree);
                                            }
                                        }
                                    }
                                } else if (navMenu != null) {
                                    // The id goes through its string form to become a long for
                                    // comparison with getLinkedId; for example, id 15 becomes "15"
                                    // and then 15L.
                                    long categoryId = Long.parseLong(String.valueOf(threeTree.getId()));
                                    if (navMenu.getLinkedId() == categoryId) {
                                        groupPosition = k;
                                        selectedPosition = j;
                                        channelAdapter.setSelectedPosition(j);
                                        // selectCategory adds secondTree's children as groups in
                                        // this same order, so k addresses the matching group.
                                        expListAdapter.setSelectedPosition(k);
                                        malltypeSelectListView.setSelection(j);
                                        expListAdapter.setChildPosition(-1);
                                        selectCategory(secondTree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls the left pane so that selectedPosition is at the top, over 300 ms. If param has
     * children, they become expanded groups; otherwise param is a leaf, which is reported and
     * closes the popup.
     */
    private void selectCategory(final ProductCategoryTree param) {
        malltypeSelectListView.smoothScrollToPositionFromTop(selectedPosition, 0, 300);
        if (param != null) {
            if (param.children != null && param.children.size() > 0) {
                for (int i = 0; i < param.children.size(); i++) {
                    ProductCategoryTree tree3 = param.children.get(i);
                    secondTreeList.add(tree3);
                    List<ProductCategoryTree> tree4List = tree3.children;
                    // A null child list is stored as it is, and a repeated group id replaces the
                    // earlier entry.
                    children.put(tree3.id, tree4List);
                    if (selectedTree != null) {
                        if (tree3.getId().equals(selectedTree.getId())) {
                            selectedGroupIndex = i;
                            expListAdapter.setSelectedPosition(i);
                            expListAdapter.setChildPosition(-1);
                        } else {
                            if (tree4List != null && tree4List.size() > 0) {
                                for (int j = 0; j < tree4List.size(); j++) {
                                    ProductCategoryTree fourTree = tree4List.get(j);
                                    if (fourTree.getId().equals(selectedTree.getId())) {
                                        selectedGroupIndex = i;
                                        expListAdapter.setSelectedPosition(i);
                                        expListAdapter.setChildPosition(j);
                                    }
                                }
                            }
                        }
                    }
                }
                LogUtils.error("secondTreeList", "" + secondTreeList.size());
                LogUtils.error("children", "" + children.size());
                // The adapter is attached after the data is filled, because groups can be expanded
                // only once it is set.
                malltypeSelectExlistView.setAdapter(expListAdapter);
                for (int i = 0; i < expListAdapter.getGroupCount(); i++) {
                    malltypeSelectExlistView.expandGroup(i);
                }
                LogUtils.error("yang", "getGroupPosition--->" + groupPosition);
                if (expandMode == 1) {
                    malltypeSelectExlistView.setSelectedGroup(selectedGroupIndex);
                } else {
                    malltypeSelectExlistView.setSelectedGroup(groupPosition);
                }
                expListAdapter.setCategoryListener(new MallTypeCategorySelectListener(this));
            } else {
                // A leaf category is reported with childPosition -1 and selectedId 0 before the
                // popup is dismissed.
                listener.onCategorySelected(param, selectedPosition, -1, 0);
                dismiss();
            }
        }
    }

    /**
     * A tap on the root layout outside the panes closes the popup.
     */
    @OnClick(R.id.malltype_select_main)
    void onMainLayoutClick() {
        dismiss();
    }

    /**
     * In this class onCategorySelected is called only with the left-pane row as groupPosition, -1
     * as childPosition and 0 as selectedId.
     */
    public interface OnTypeSelectedListener {
        void onChannelSelected(Channel channel);
        void onCategorySelected(ProductCategoryTree categoryTree, int groupPosition, int childPosition, int selectedId);
    }

    private void bindListeners() {
        malltypeSelectExlistView.setOnGroupClickListener(new MallTypeGroupClickListener(this));
    }

}
