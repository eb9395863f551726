/*
 * Backs an expandable list of shop categories: each group row shows a category name, highlighted
 * when it matches selectedGroup. Each group's single child row is a GridView filled by a new
 * ShopGoodExpgridAdapter over the group's sub-categories, which are looked up in childrenMap by
 * category id. When a group is the selected one, its grid also highlights selectedChild. Grid taps
 * go to a ShopGoodTypeExpListItemClickListener built with this adapter and the group position.
 * clearData empties the caller's category list and map in place and refreshes.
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
import com.cytadex.domain.shop.ShopCategoryBo;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ShopGoodTypeExpListAdapter extends BaseExpandableListAdapter {
    private Context context;
    public List<ShopCategoryBo> categories;
    /**
     * selectedGroup -1 means no group is highlighted; selectedChild only takes effect in the grid
     * of the group equal to selectedGroup.
     */
    public int selectedGroup = -1, selectedChild;
    ItemSelectListener itemListener;
    public int currentPosition;
    /**
     * Keyed by category id from getId(), not by group position.
     */
    public Map<Integer, List<ShopCategoryBo>> childrenMap;
    /**
     * Holds only the most recently built grid adapter, because each getChildView call overwrites
     * it.
     */
    private ShopGoodExpgridAdapter expgridAdapter;
    public ShopGoodTypeExpListAdapter(Context context,
                                      List<ShopCategoryBo> categories, Map<Integer, List<ShopCategoryBo>> childrenMap) {
        super();
        this.context = context;
        this.categories = categories;
        this.childrenMap = childrenMap;

    }


    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public void setSelectedChild(int selectedChild) {
        this.selectedChild = selectedChild;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Clears the caller's list and map rather than replacing them, then always refreshes, even
     * when both were already empty.
     */
    public void clearData() {
        if (categories != null && categories.size() > 0) {
            categories.clear();
        }
        if (childrenMap != null && childrenMap.size() > 0) {

            childrenMap.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        int count = 0;
        // A null or empty category list gives zero groups.
        if (categories != null && categories.size() != 0) {
            count = categories.size();
        }
        return count;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // each group has a single child row: a grid of all its sub-categories
        return 1;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Maps the group position to its category id and then indexes that id's sub-list; for example,
     * group 1 with id 9 returns childrenMap.get(9).get(childPosition).
     */
    public ShopCategoryBo getChildItem(int groupPosition, int childPosition) {
        return childrenMap.get(categories.get(groupPosition).getId()).get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.textview, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The holder comes from the view tag when the row is recycled, so only text and color are
        // reset here.
        ShopCategoryBo category = (ShopCategoryBo) getGroup(groupPosition);
        holder.typeGridItemText.setTag(groupPosition);
        if (category != null) {

            // A null name leaves the recycled row's previous text in place.
            if (category.name != null) {
                holder.typeGridItemText.setText(category.name);
            }

            if (selectedGroup == groupPosition) {
                holder.typeGridItemText.setTextColor(Color.parseColor("#FF2772"));
            } else {
                holder.typeGridItemText.setTextColor(Color.parseColor("#333333"));
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        // The view is looked up again by id after ButterKnife binding, assigning the same grid
        // field.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.malltypegridview, parent, false);
            holder = new ChildViewHolder(convertView);
            holder.mallExplistViewChildgrid = (GridView) convertView
                    .findViewById(R.id.mall_explistView_childgrid);
            convertView.setTag(holder);

        } else {

            holder = (ChildViewHolder) convertView.getTag();

        }

        // Because getChildrenCount always returns 1, the tag stored here is always 0.
        holder.mallExplistViewChildgrid.setTag(childPosition);
        if (childrenMap.get(categories.get(groupPosition).getId()) != null) {
            // A new grid adapter is created on every bind from the group's current sub-list.
            expgridAdapter = new ShopGoodExpgridAdapter(context,
                    childrenMap.get(categories.get(groupPosition).getId()));

            holder.mallExplistViewChildgrid.setAdapter(expgridAdapter);
            // For example, with selectedGroup 2 and selectedChild 4, only group 2's grid
            // highlights cell 4; the other grids keep their default of -1.
            if (selectedGroup == groupPosition) {
                expgridAdapter.setSelectedPosition(selectedChild);
            }
        } else {
            // A null adapter keeps a recycled grid from showing another group's cells.
            holder.mallExplistViewChildgrid.setAdapter(null);
        }
        // The click listener is rebuilt on each bind, so it carries this row's current group
        // position.
        holder.mallExplistViewChildgrid
                .setOnItemClickListener(new ShopGoodTypeExpListItemClickListener(this, groupPosition));

        return convertView;

    }

    /**
     * The child row itself is not selectable; the GridView's item click listener handles taps.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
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


    /**
     * Receives the chosen sub-category together with its group and child positions.
     */
    public interface ItemSelectListener {
        public void onItemSelected(ShopCategoryBo bo, int groupPosition, int childPosition);


    }
}
