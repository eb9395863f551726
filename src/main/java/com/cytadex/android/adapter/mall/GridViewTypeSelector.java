/*
 * Picks row layouts for MallGoodGridviewAdapter2 from its gridMode flag, not from the position or
 * item, so all rows share one type at a time: true gives type 0 and the grid layout, false gives
 * type 1 and the list layout.
 */
package com.cytadex.android.adapter.mall;

import com.cytadex.android.R;
import com.cytadex.components.adapter.base.ViewTypeSelector;
import com.cytadex.domain.search.ShopGood;

class GridViewTypeSelector implements ViewTypeSelector<ShopGood> {
    final MallGoodGridviewAdapter2 adapter;

    GridViewTypeSelector(MallGoodGridviewAdapter2 mallGoodGridviewAdapter2) {
        this.adapter = mallGoodGridviewAdapter2;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position, ShopGood datum) {
        return this.adapter.gridMode ? 0 : 1;
    }

    @Override
    public int getLayoutId(int type) {
        return type == 0 ? R.layout.mallgood_gridview_item : R.layout.mallgood_listview_item;
    }
}
