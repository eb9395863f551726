/*
 * Pages the header's nav menus through a GridViewPager. The base adapter is built with the menu
 * list and the number of rows and columns per page. It asks getGridViewAdapter for one
 * HomeTypeAdapter per page and reports taps through onGridItemClick, which hands the tapped
 * NavMenu to the header's listener.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.cytadex.android.adapter.HomeTypeAdapter;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.util.LogUtils;

import net.masonliu.gridviewpager.GridViewPagerDataAdapter;

import java.util.List;

class HomeNavMenuPagerAdapter extends GridViewPagerDataAdapter<NavMenu> {
    final HomeHeaderView homeHeaderView;

    HomeNavMenuPagerAdapter(HomeHeaderView homeHeaderView, List menus, int rowInOnePage, int columnInOnePage) {
        super(menus, rowInOnePage, columnInOnePage);
        this.homeHeaderView = homeHeaderView;
    }

    @Override
    public BaseAdapter getGridViewAdapter(List<NavMenu> currentList, int pageIndex) {
        // Each page gets its own adapter over that page's list, built with the header view's
        // context.
        return new HomeTypeAdapter(homeHeaderView.getContext(), currentList);
    }

    /**
     * The menu is read back from the grid at position, so it is the item within the tapped page.
     * pageIndex is not used here.
     */
    @Override
    public void onGridItemClick(AdapterView<?> adapterView, View view, int position, long id, int pageIndex) {
        LogUtils.debug(HomeHeaderView.TAG, "点击的类型：" + position);
        // With no listener set, the tap is only logged.
        if (this.homeHeaderView.listener != null) {
            this.homeHeaderView.listener.onNavMenuClick((NavMenu) adapterView.getItemAtPosition(position));
        }
    }
}
