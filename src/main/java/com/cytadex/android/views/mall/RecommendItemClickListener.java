package com.cytadex.android.views.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.goods.ProductRecommend;

import java.util.List;

/**
 * Opens the detail screen for a tapped recommended product.
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    private final MallGoodsTopFragment fragment;
    private final List items;

    RecommendItemClickListener(MallGoodsTopFragment fragment,
                               List productRecommends) {
        this.fragment = fragment;
        this.items = productRecommends;
    }

    /**
     * items holds every page, so the tap position is offset by the page. For example, currentPage 2
     * and index 1 give realIndex 7.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // each recommend page shows three items
        int realIndex = fragment.currentPage * 3 + index;
        Intent intent = new Intent(fragment.getContext(),
                MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA",
                ((ProductRecommend) items.get(realIndex)).producId.longValue());

        intent.putExtra("district",1);

        fragment.startActivity(intent);
    }
}
