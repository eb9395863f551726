/*
 * Drives a two-level category list. Each group row shows one category's name, and its single child
 * row hosts a GridView whose MallExpgridAdapter is rebuilt from childrenByGroup on every child
 * bind. selectedPosition colours the group, and selectedChildPosition reaches the grid of that
 * group only. The setters do not refresh the list, so a change shows after the next redraw.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.List;
import java.util.Map;

/**
 * Mall categories of MallTypeSelectDialog: each group is a category, its single child row a grid
 * of the group's sub-categories (childrenByGroup, keyed by the group's id). Both collections are
 * the dialog's own, held by reference.
 */
public class MallTypeExpListAdapter extends BaseExpandableListAdapter {
    private Context context;
    public List<ProductCategoryTree> categories;
    public Map<Integer, List<ProductCategoryTree>> childrenByGroup;
    /**
     * Set by setCategoryListener and null until then.
     */
    CategoryListener categoryListener;
    /**
     * -1 highlights no group; selectedChildPosition is only shown inside the selected group.
     */
    public int selectedPosition = -1, selectedChildPosition = -1;

    /**
     * Keeps both collections by reference, so later changes, including clear(), act on the
     * caller's own objects.
     */
    public MallTypeExpListAdapter(Context context, List<ProductCategoryTree> categories,
                                  Map<Integer, List<ProductCategoryTree>> childrenByGroup) {
        this.context = context;
        this.categories = categories;
        this.childrenByGroup = childrenByGroup;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setChildPosition(int childPosition) {
        this.selectedChildPosition = childPosition;
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Empties the caller's list and map in place. Nothing here notifies the list view, so a redraw
     * has to follow.
     */
    public void clear() {
        categories.clear();
        childrenByGroup.clear();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups, but the other methods still expect it to be non-null.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the grid row, however many sub-categories it has. A
        // group with no map entry still gets the row, and its grid is empty because
        // MallExpgridAdapter counts a null list as zero.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole sub-category list, or null when the map has no entry for its
        // id. childPosition is ignored because there is only one child.
        return childrenByGroup.get(categories.get(groupPosition).getId());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.textview, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ProductCategoryTree category = categories.get(groupPosition);
        holder.typeGridItemText.setText(category.name);
        // Reset on every bind, since recycled group rows keep their last colour. For example, with
        // selectedPosition 1 only group 1 gets #FF2772.
        holder.typeGridItemText.setTextColor(Color.parseColor(selectedPosition == groupPosition ? "#FF2772" : "#333333"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.malltypegridview, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Looked up by the group's id, not its position. For example, group 0 with id 12 reads
        // childrenByGroup.get(12).
        List<ProductCategoryTree> children = childrenByGroup.get(categories.get(groupPosition).getId());
        // A new grid adapter is built on each bind, so the grid reads the current map and
        // selection fields.
        MallExpgridAdapter gridAdapter = new MallExpgridAdapter(context, children);
        // The child highlight applies only inside the selected group. Other groups' grids keep the
        // default -1 and highlight nothing.
        if (selectedPosition == groupPosition) {
            gridAdapter.setSelectedPosition(selectedChildPosition);
        }
        holder.mallExplistViewChildgrid.setAdapter(gridAdapter);
        // The listener is given the group position, so a click on a grid cell can be tied back to
        // its group.
        holder.mallExplistViewChildgrid.setOnItemClickListener(new MallTypeExpListItemClickListener(this, groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself is not selectable; clicks on cells are handled by the grid's item
        // listener set in getChildView.
        return false;
    }

    static class GroupViewHolder {
        @BindView(R.id.textview)
        TextView typeGridItemText;
        @BindView(R.id.grouplinear)
        RelativeLayout grouplinear;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.mall_explistView_childgrid)
        GridView mallExplistViewChildgrid;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CategoryListener {
        void onCategorySelected(ProductCategoryTree category);
    }
}
