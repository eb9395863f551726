/*
 * Backs an expandable list of product categories in which each group row shows a category name
 * with an up or down arrow, and its single child row hosts an XListView of that group's
 * sub-categories, looked up in childrenMap by the group's category id. Check state for each group
 * is kept in two maps keyed by category id: a Vector<Boolean> and a checked position starting at
 * -1. Each child list gets a fresh SearchTypeSelectAdapter built from those entries, plus a
 * selection listener tied to the group id. updateExpansion swaps in a new check-state map, posts a
 * message to the adapter's handler and leaves only the requested group expanded.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.SearchTypeSelectAdapter;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.widget.XListView;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

@SuppressWarnings("rawtypes")
public class MallTypeExpListSearchAdapter extends BaseExpandableListAdapter {
	private Context context;
	public List<ProductCategoryTree> categories;
	/**
	 * selectedGroup starts at -1, so no group title is drawn in the highlight color until a caller
	 * sets a real position.
	 */
	public int selectedGroup = -1, selectedChild;
	private GroupSelectListener groupListener;
	/**
	 * The handler is built with a reference to this adapter; updateExpansion sends it an empty
	 * Message on every call.
	 */
	private Handler handler =new  MallTypeExpListSearchHandler(this);
	public int currentPosition;
	/**
	 * Keyed by category id from getId(), not by group position, so every lookup first goes through
	 * categories.get(position).getId().
	 */
	public Map<Integer, List<ProductCategoryTree>> childrenMap;
	SearchTypeSelectAdapter childAdapter;
	ChildSelectListener childListener;
	/**
	 * Seeded by the constructor with one empty Vector per category id; updateExpansion can replace
	 * the whole map with one supplied by the caller.
	 */
	Map<Integer, Vector<Boolean>> checkStates = new HashMap<Integer, Vector<Boolean>>();
	/**
	 * A value of -1 means nothing is checked yet in that group; the current value is handed to
	 * each new child list adapter.
	 */
	Map<Integer, Integer> checkedPositions = new HashMap<Integer, Integer>();

	public MallTypeExpListSearchAdapter(Context context,
			List<ProductCategoryTree> categories,
			Map<Integer, List<ProductCategoryTree>> childrenMap,
			ChildSelectListener childListener) {
		super();
		this.context = context;
		this.categories = categories;
		this.childrenMap = childrenMap;
		this.childListener = childListener;
		// Entries exist only for categories present at construction. Categories with the same id
		// share one entry, because each put overwrites the previous one.
		for (int i = 0; i < categories.size(); i++) {
			checkStates.put(categories.get(i).getId(), new Vector<Boolean>());
			checkedPositions.put(categories.get(i).getId(), -1);
		}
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

	public void setGroupListener(GroupSelectListener groupListener) {
		this.groupListener = groupListener;
	}

	/**
	 * Clears the caller's own list and map in place rather than replacing them, while checkStates
	 * and checkedPositions keep their entries.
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
		// A null or empty category list yields zero groups.
		if (categories != null && categories.size() != 0) {
			count = categories.size();
		}
		return count;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// each group has a single child row that lists all of its sub-categories
		return 1;

	}

	@Override
	public Object getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildTree(groupPosition, childPosition);
	}

	/**
	 * Resolves the child in two steps: the group's category id, then that id's sub-category list.
	 * For example, group 0 with id 17 returns childrenMap.get(17).get(childPosition); the stored
	 * list must be an ArrayList for the cast to succeed.
	 */
	public ProductCategoryTree getChildTree(int groupPosition,
			int childPosition) {
		int rowId = categories.get(groupPosition).getId();
		ArrayList<ProductCategoryTree> childTree = (ArrayList<ProductCategoryTree>) childrenMap
				.get(rowId);
		return childTree.get(childPosition);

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

	/**
	 * Reuses the holder kept in the view tag, points the arrow up when the group is expanded and
	 * down otherwise, and colors the title by comparing the position with selectedGroup.
	 */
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

		holder.parentImageViw.setVisibility(View.VISIBLE);
		if (isExpanded) {
			holder.parentImageViw.setBackgroundResource(R.mipmap.icon_up);
		} else {
			holder.parentImageViw.setBackgroundResource(R.mipmap.icon_down);
		}
		ProductCategoryTree category = (ProductCategoryTree) getGroup(groupPosition);
		// Stores the group position on the title view, so code holding only the view can tell
		// which group it belongs to.
		holder.typeGridItemText.setTag(groupPosition);
		if (category != null) {
			// When the name is null, the recycled view keeps the text it showed before.
			if (category.name != null) {
				holder.typeGridItemText.setText(category.name);
			}
			if (selectedGroup == groupPosition) {
				LogUtils.error("mPosition--->", selectedGroup + "");
				holder.typeGridItemText.setTextColor(Color
						.parseColor("#FF2772"));
			} else {
				holder.typeGridItemText.setTextColor(Color
						.parseColor("#333333"));
			}
		}
		return convertView;
	}

	/**
	 * On every bind, a new SearchTypeSelectAdapter is built from the group's sub-list, its Vector
	 * from checkStates, its checked position and a listener bound to the group id, so check state
	 * lives in the maps and not in the row.
	 */
	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.malllistview_item, parent, false);
			holder = new ChildViewHolder(convertView);

			convertView.setTag(holder);

		} else {

			holder = (ChildViewHolder) convertView.getTag();

		}

		holder.mallExplistViewChildgrid.setTag(groupPosition);
		int groupId = categories.get(groupPosition).getId();
		// Setting a null adapter when the group has no sub-list stops a recycled row from showing
		// another group's items.
		if (childrenMap.get(groupId) != null) {
			childAdapter = new SearchTypeSelectAdapter(context,
					childrenMap.get(groupId), checkStates.get(groupId),
					checkedPositions.get(groupId),
					new MallTypeExpListSearchSelectListener(this, groupId));
			holder.mallExplistViewChildgrid.setAdapter(childAdapter);
		} else {
			holder.mallExplistViewChildgrid.setAdapter(null);
		}
		// The item click listener is rebuilt on each bind, so it carries the current group
		// position and id, not those of the row's previous use.
		holder.mallExplistViewChildgrid
				.setOnItemClickListener(new MallTypeExpListSearchItemClickListener(
						this, groupPosition, groupId));

		return convertView;

	}

	/**
	 * For example, with 3 categories and position 1, groups 0 and 2 collapse and group 1 expands;
	 * a position outside 0..size-1 collapses every group.
	 */
	public void updateExpansion(ExpandableListView listView, int position,
			Map<Integer, Vector<Boolean>> checkStates) {
		Message msg = new Message();
		handler.sendMessage(msg);
		// Later getChildView calls read check vectors from this new map, while checkedPositions is
		// left unchanged.
		this.checkStates = checkStates;
		for (int i = 0; i < categories.size(); i++) {
			if (i != position)
				listView.collapseGroup(i);
			else
				listView.expandGroup(i);
		}

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	static class GroupViewHolder {

		@BindView(R.id.textview)
		TextView typeGridItemText;
		@BindView(R.id.grouplinear)
		RelativeLayout grouplinear;
		@BindView(R.id.icon_arrow)
		ImageView parentImageViw;

		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	static class ChildViewHolder {
		@BindView(R.id.mall_explistView_listgrid)
		XListView mallExplistViewChildgrid;

		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public List<ProductCategoryTree> getCategories() {
		return categories;
	}

	public interface GroupSelectListener {
		public void onGroupSelected(ProductCategoryTree group);
	}

	/**
	 * Receives the chosen sub-category, the group position, the whole check-state map and the
	 * checked index.
	 */
	public interface ChildSelectListener {
		public void onChildSelected(ProductCategoryTree child, int groupPosition,
				Map<Integer, Vector<Boolean>> checkStates,
				int checkedIndex);
	}
}
