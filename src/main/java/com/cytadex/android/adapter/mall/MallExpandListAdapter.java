/*
 * Shows top-level product categories as expandable groups, each with exactly one child row that
 * holds a grid of that group's sub-categories. Groups come from a list and sub-categories from a
 * map keyed by each group's id. The caller supplies both, and the constructor keeps the same
 * references, so clear() empties the caller's own collections. getChildView() builds a fresh grid
 * adapter for the group on every bind and attaches a click listener given the group position.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallExpandListAdapter extends BaseExpandableListAdapter {
    Context context;
    List<ProductCategoryTree> groups;
    public List<ProductCategoryTree> items = new ArrayList<ProductCategoryTree>();
    /**
     * Maps a group's getId() value, not its position, to its list of sub-categories.
     */
    Map<Integer, List<ProductCategoryTree>> childrenByGroupId;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Replaced on every getChildView() call, so it refers to the grid adapter built last.
     */
    private MallgridviewAdapter childAdapter;

    public MallExpandListAdapter(Context context, List<ProductCategoryTree> groups, Map<Integer, List<ProductCategoryTree>> childrenByGroupId) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroupId = childrenByGroupId;
    }

    /**
     * Empties the shared list and map in place and then refreshes; null collections are skipped.
     */
    public void clear() {
        if (groups != null && groups.size() > 0) {
            groups.clear();
        }

        if (childrenByGroupId != null && childrenByGroupId.size() > 0) {
            childrenByGroupId.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null || groups.size() == 0 ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child, the grid row, even when it has no sub-categories;
        // getChildView() then shows an empty grid.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null for a null or empty list; otherwise an out-of-range position throws from
        // List.get.
        return groups == null || groups.size() == 0 ? null : groups.get(groupPosition);
    }

    public ProductCategoryTree getChildItem(int groupPosition, int childPosition) {
        // Maps position to id first: for groups with ids 7 and 9, getChildItem(1, 0) returns the
        // first entry of the list stored under 9. The map value must be an ArrayList for the cast
        // below.
        int groupId = groups.get(groupPosition).getId();
        return ((ArrayList<ProductCategoryTree>) childrenByGroupId.get(groupId)).get(childPosition);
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
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mallexpandlist_group_item, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ProductCategoryTree group = (ProductCategoryTree) getGroup(groupPosition);

        // getGroup() returns null when there are no groups, and the header text is then left
        // unset.
        if (group != null) {
            holder.mallExplistViewGrouptext.setText(group.name);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;

        if (convertView == null) {
            // The child row is wired with findViewById rather than ButterKnife, so its holder has
            // no binder.
            childHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mallexpandlist_child_item, parent, false);
            childHolder.gridView = (GridView) convertView
                    .findViewById(R.id.mall_explistView_childgrid);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // With no sub-categories, the row drops any recycled grid adapter and click listener and returns.
        if (childrenByGroupId.get(groups.get(groupPosition).getId()) == null ||
                childrenByGroupId.get(groups.get(groupPosition).getId()).size() <= 0) {
            childHolder.gridView.setAdapter(null);
            childHolder.gridView.setOnItemClickListener(null);
            return convertView;
        }
        // each group has a single child row: a grid of all its sub-categories
        childAdapter = new MallgridviewAdapter(context, childrenByGroupId.get(groups.get(groupPosition).getId()));
        childHolder.gridView.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();

        // The listener receives this adapter and the group position.
        childHolder.gridView.setOnItemClickListener(new ExpandChildClickListener(this, groupPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.mall_explistView_grouptext)
        TextView mallExplistViewGrouptext;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        GridView gridView;
    }

}
