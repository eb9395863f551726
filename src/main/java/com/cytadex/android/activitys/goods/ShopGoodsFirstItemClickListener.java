/*
 * Opens ShopOrdinaryGoodActivity for a recommendation tapped on the fragment's current page,
 * passing the product id under the goodsId extra.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.goods.ProductRecommend;

import java.util.List;

class ShopGoodsFirstItemClickListener implements AdapterView.OnItemClickListener
{
    final ShopGoodsFirstFragment fragment;
    final List list;

    ShopGoodsFirstItemClickListener(ShopGoodsFirstFragment fragment, List list)
    {
        this.fragment = fragment;
        this.list    = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Maps a tap on one page to the flat list by treating each page as three entries. For
        // example, currentPage 1 and position 2 give index 5, which must exist in list, and
        // producId is narrowed to int before being boxed as a Long.
        int ids = (fragment.currentPage * 3) + position;
        Intent intent = new Intent(fragment.getContext(), ShopOrdinaryGoodActivity.class);
        intent.putExtra("goodsId", Long.valueOf(((ProductRecommend) list.get(ids)).producId.intValue()));
        fragment.startActivity(intent);
    }
}
