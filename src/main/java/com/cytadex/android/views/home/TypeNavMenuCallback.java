/*
 * Supplies the paged grid of navigation menu entries on the shop-type screen and handles taps on
 * it. Each grid page gets its own HomeTypeAdapter over that page's entries. A tap copies the
 * entry's linked name and id into the type selector and finds the matching child class so the
 * selector's list and grid positions stay in sync. It then clears the shop list, resets paging,
 * enables both pull directions and reloads shops.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.cytadex.android.adapter.HomeTypeAdapter;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.domain.shop.ShopClass;

import java.util.List;

class TypeNavMenuCallback extends net.masonliu.gridviewpager.GridViewPagerDataAdapter<NavMenu> {
    final TypeNewDetailActivity activity;

    TypeNavMenuCallback(TypeNewDetailActivity typeNewDetailActivity, List menus, int rowInOnePage, int columnInOnePage) {
        super(menus, rowInOnePage, columnInOnePage);
        this.activity = typeNewDetailActivity;
    }

    @Override
    public BaseAdapter getGridViewAdapter(List<NavMenu> currentList, int pageIndex) {
        return new HomeTypeAdapter(this.activity, currentList);
    }

    @Override
    public void onGridItemClick(AdapterView<?> adapterView, View view, int position, long id, int pageIndex) {
        NavMenu navMenu = (NavMenu) adapterView.getItemAtPosition(position);
        if (navMenu != null) {
            if (navMenu.getLinkedName() != null) {
                this.activity.btnType.setSelectorText(navMenu.getLinkedName());
            }
            if (navMenu.getLinkedId() != null) {
                this.activity.selectedTypeId = navMenu.getLinkedId();
                if (this.activity.shopClasses != null && this.activity.shopClasses.size() > 0) {
                    // Children are read from the class at linkType, so that index must already be
                    // set. A linked id found in no child leaves pageSize and the selected value
                    // unchanged.
                    List childList = this.activity.shopClasses.get(this.activity.linkType).getChildList();
                    for (int i = 0; i < childList.size(); i++) {
                        if (this.activity.selectedTypeId.equals(((ShopClass) childList.get(i)).id)) {
                            // pageSize holds a one-based grid position here: the third child, at
                            // index 2, stores 3.
                            this.activity.pageSize = i + 1;
                            this.activity.btnType.setSelectedValue((ShopClass) childList.get(i));
                            break;
                        }
                    }
                    this.activity.btnType.init().setListPosition(this.activity.linkType);
                    this.activity.btnType.init().setGridPosition(this.activity.pageSize);
                }
            }
        }
        this.activity.shopAdapter.removeItems();
        this.activity.shopAdapter.resetPaging();
        this.activity.typeListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.activity.loadShops();
    }
}
