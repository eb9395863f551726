/*
 * Shows a full-window product filter with a price range and a two-level category list, and
 * collects the choices in filterParams. The constructor inflates the layout, fills the list via
 * loadCategories, seeds filterParams with empty strings, and wires the dismiss, key, reset and
 * confirm listeners. A child tapped in the adapter comes back through onChildSelected, which
 * resets the other groups' check flags, records the category and current prices, and notifies the
 * FilterCallback. toggle shows or hides the popup under an anchor view.
 */
package com.cytadex.android.activitys.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.adapter.type.MallTypeExpListSearchAdapter;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FilterPopupWindow extends PopupWindow implements MallTypeExpListSearchAdapter.ChildSelectListener {
    public interface FilterCallback {
        void onFilterChanged(HashMap<String, String> param);
        void onCategorySelected(ProductCategoryTree tree);
    }

    private Context context;
    private View contentView;
    EditText minPriceInput;
    EditText maxPriceInput;
    private TextView resetButton;
    private TextView confirmButton;
    private ExpandableListView categoryList;
    private int selectedCategoryId;
    private ProductCategoryTree selectedTree;
    private MallTypeExpListSearchAdapter adapter;
    /**
     * Maps each group id to its child list. The adapter reads it, and onChildSelected uses it to
     * size the flag vectors it resets.
     */
    private Map<Integer, List<ProductCategoryTree>> childrenById = new HashMap();
    private List<ProductCategoryTree> topCategories = new ArrayList();
    private List<ProductCategoryTree> subCategories = new ArrayList();
    /**
     * Holds string values keyed by minPrice, maxPrice and productCategoryTreeId.
     * productCategoryTreeName appears only after a non-null child has been selected.
     */
    HashMap<String, String> filterParams = new HashMap<>();
    private View dismissArea;
    private FilterCallback callback;

    public class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }


    public FilterPopupWindow(Activity context, FilterCallback callback) {
        this.callback = callback;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_goods_details, null);
        dismissArea = contentView.findViewById(R.id.popup_goods_noview);
        minPriceInput = (EditText) contentView.findViewById(R.id.search_minPrice);
        maxPriceInput = (EditText) contentView.findViewById(R.id.search_maxPrice);
        resetButton = (TextView) contentView.findViewById(R.id.filter_reset);
        confirmButton = (TextView) contentView.findViewById(R.id.filter_sure);
        categoryList = (ExpandableListView) contentView.findViewById(R.id.selection_expandlist);
        // Must come after the findViewById calls, because loadCategories sets the adapter on
        // categoryList.
        loadCategories();
        filterParams.put("minPrice", "");
        filterParams.put("maxPrice", "");
        filterParams.put("productCategoryTreeId","");
        dismissArea.setOnClickListener(new DismissClickListener());
        contentView.setOnKeyListener(new KeyDismissListener(this));
        resetButton.setOnClickListener(new ClearClickListener(this));
        confirmButton.setOnClickListener(new FilterApplyClickListener(this, callback));

        this.setContentView(this.contentView);
        // MATCH_PARENT makes the popup fill the window. Closing it by tap therefore relies on
        // dismissArea, since outside touches are turned off below.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.update();
    }

    /**
     * Builds a two-level tree from NavMenuManager. Each top-level menu becomes a group carrying
     * the menu's id, and each sub-menu becomes a child carrying the sub-menu's linked id and
     * linked name. If there are no groups, the method returns before any adapter is set, which
     * leaves the list empty.
     */
    public void loadCategories() {
        List<NavMenu> menus =  NavMenuManager.getInstance().getMenusByGroup(0,1,-1);
        ProductCategoryTree categoryTree = new ProductCategoryTree();
        if(menus!=null){
            ArrayList<ProductCategoryTree> categoryTrees = new ArrayList<>();
            for(int i=0;i<menus.size();i++){
                NavMenu menu = menus.get(i);
                if(menu==null){
                    continue;
                }
                ProductCategoryTree tree = new ProductCategoryTree();
                List<ProductCategoryTree> list = new ArrayList<ProductCategoryTree>();
                List<NavMenu> subMenes = NavMenuManager.getInstance().getMenusByGroup(menu.getId(), 1, -1);
                for(int j=0;j<subMenes.size();j++){
                    ProductCategoryTree subtree = new ProductCategoryTree();
                    NavMenu subMenu = subMenes.get(j);
                    // A null sub-menu still adds a blank ProductCategoryTree, so the child count
                    // always equals subMenes.size().
                    if(subMenu!=null){
                        subtree.setId(subMenu.getLinkedId().intValue());
                        subtree.setName(subMenu.getLinkedName());
                    }
                    list.add(subtree);
                }
                tree.setId(menu.getId().intValue());
                tree.setName(menu.getLinkedName());
                tree.setChildren(list);
                categoryTrees.add(tree);
            }
            categoryTree.setChildren(categoryTrees);
        }
        // The wrapper gets children only when menus was non-null. Otherwise this reads the default
        // value of children, and the check below treats null and empty the same way.
        List<ProductCategoryTree> topCategories = categoryTree.children;

        if (topCategories == null || topCategories.size() <=0) {
            return;
        }
        for (int i=0;i<topCategories.size();i++) {
            ProductCategoryTree category = topCategories.get(i);
            // Example: a group with id 12 and three sub-menus maps 12 to a three-element list. A
            // repeated group id overwrites the earlier group's children.
            childrenById.put(category.getId(), category.children);
        }
        adapter = new MallTypeExpListSearchAdapter(context, topCategories, childrenById, this);
        categoryList.setAdapter(adapter);
    }

    /**
     * Called by the adapter when a child is tapped. checkStateList maps group ids to per-child
     * check flags. For a non-null child it also records the child's id and name plus the current
     * price text, refreshes the expansion, and notifies the callback if one is set. A null child
     * only resets the other groups.
     */
    @Override
    public void onChildSelected(ProductCategoryTree child, int groupPosition, Map<Integer, Vector<Boolean>> checkStateList, int childPosition) {
        categoryList.setSelectedGroup(groupPosition);
        int selectedGroupId = adapter.getCategories().get(groupPosition).getId();
        // Read before the loop so that the selected group's own vector can be put back unchanged.
        Vector<Boolean> childSelect = checkStateList.get(selectedGroupId);
        for (int i = 0; i < adapter.getCategories().size(); i++) {
            int groupId = adapter.getCategories().get(i).getId();
            // Only the selected group keeps the selection vector. Every other
            // group gets a new all-false vector sized to its children.
            if(groupId != selectedGroupId){
                Vector<Boolean> flags = new Vector();
                if (childrenById.get(groupId) != null) {
                    for (int j = 0; j < childrenById.get(groupId).size(); j++) {
                        flags.add(j, false);
                    }
                }
                checkStateList.put(groupId, flags);
            }else{
                checkStateList.put(groupId, childSelect);
            }
        }
        if(child!=null){
            this.filterParams.put("productCategoryTreeId", "" + child.getId());
            this.filterParams.put("productCategoryTreeName", child.getName());
            // Prices are copied as currently typed, so an empty field is stored as an empty
            // string.
            this.filterParams.put("minPrice", minPriceInput.getText().toString());
            this.filterParams.put("maxPrice", maxPriceInput.getText().toString());
            adapter.updateExpansion(categoryList, groupPosition, checkStateList);
            if(callback!=null){
                callback.onCategorySelected(child);
            }
        }
    }
    /**
     * Dismisses on a BACK key press (ACTION_DOWN). It returns true for every call, reporting each
     * key as handled, and replaces the stored context with mContext.
     */
    public boolean onKey(Context mContext, int keyCode, KeyEvent event) {
        this.context = mContext;
        //按下的如果是BACK
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return true;
    }
    /**
     * Shows the popup below anchor with popwin_anim_style if hidden and dismisses it otherwise, so
     * repeated calls alternate.
     */
    public void toggle(View anchor) {
        if (!isShowing()) {
            this.setAnimationStyle(R.style.popwin_anim_style);
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }
}
