/*
 * Opens the product detail screen when a product row is tapped. The bound module's product id and
 * activity id go in as extras.
 */
package com.cytadex.android.activitys.special;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.domain.banner.SpecialDetailBean;

class ItemClickListener implements View.OnClickListener {
    final ModuleAdapter adapter;
    final SpecialDetailBean.RootProductsBean.ModuleBean moduleBean;

    ItemClickListener(ModuleAdapter adapter, SpecialDetailBean.RootProductsBean.ModuleBean module) {
        this.adapter = adapter;
        this.moduleBean = module;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context starts the activity, and both ids come from the module captured
        // when the row was bound, not from the tapped view.
        Intent intent = new Intent(adapter.context, MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", moduleBean.getProductId());
        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", moduleBean.getActivityId());

        adapter.context.startActivity(intent);
    }
}
