/*
 * Opens ShopHotGoodActivity for a recommendation tapped on the fragment's current page, passing
 * the product id under GOODS_ID_EXTRA.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.goods.ProductRecommend;

import java.util.List;

class GoodsActTopItemClickListener implements AdapterView.OnItemClickListener
{
    final GoodsActTopFragment fragment;
    final List                list;

    GoodsActTopItemClickListener(GoodsActTopFragment fragment, List list)
    {
        this.fragment = fragment;
        this.list     = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Maps a tap on one page to the flat list by treating each page as three entries. For
        // example, currentPage 2 and position 1 give index 7, which must exist in list.
        int ids = (fragment.currentPage * 3) + position;
        Intent intent = new Intent(fragment.getContext(), ShopHotGoodActivity.class);
        // producId is narrowed to int before being boxed as a Long, so the extra is stored as a
        // long.
        intent.putExtra("GOODS_ID_EXTRA",
                Long.valueOf(((ProductRecommend) list.get(ids)).producId.intValue()));
        fragment.startActivity(intent);
    }
}
