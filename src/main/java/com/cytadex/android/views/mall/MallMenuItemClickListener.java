/*
 * Opens NewMallGoodListActivity for the category tapped in MallFragment's grid, passing the tapped
 * NavMenu under the key menu and isShowScreen set to true.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.util.LogUtils;

/**
 * 商城分类
 */
class MallMenuItemClickListener implements AdapterView.OnItemClickListener {

    final MallFragment fragment;

    MallMenuItemClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(fragment.getContext(), NewMallGoodListActivity.class);
        // The position is looked up in fragment.gridAdapter, so the tapped AdapterView must be the
        // one that adapter backs.
        NavMenu menu = fragment.gridAdapter.getItem(position);
        intent.putExtra("menu", menu);
        intent.putExtra("isShowScreen", true);
        LogUtils.error("categoryId--->", menu.getLinkedId()+"");
        LogUtils.error("name", "name" + menu.getLinkedName());
        fragment.startActivity(intent);
    }
}
