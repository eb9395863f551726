/*
 * Opens the goods list screen for a tapped child category in an expandable category list, passing
 * that child's id and name as intent extras.
 */
package com.cytadex.android.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.views.mall.NewMallGoodListActivity;

class ExpandChildClickListener implements AdapterView.OnItemClickListener {
    final MallExpandListAdapter adapter;
    final int groupPosition;

    ExpandChildClickListener(MallExpandListAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int childPosition, long id) {
        Intent intent = new Intent(adapter.context, NewMallGoodListActivity.class);
        // NEW_TASK lets startActivity run from adapter.context even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The child is found by looking up the group's id in childrenByGroupId, then taking the
        // entry at the tapped position.
        intent.putExtra("categoryId", adapter.childrenByGroupId.get(adapter.groups.get(groupPosition).getId()).get(childPosition).id);
        intent.putExtra("name",adapter.childrenByGroupId.get((adapter.groups.get(groupPosition).getId())).get(childPosition).name);
        adapter.context.startActivity(intent);
    }
}
