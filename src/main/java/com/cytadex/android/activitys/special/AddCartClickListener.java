/*
 * Forwards an add-to-cart tap on one product row to the adapter's listener. It passes the module
 * that was bound to that row.
 */
package com.cytadex.android.activitys.special;

import android.view.View;

import com.cytadex.domain.banner.SpecialDetailBean;

class AddCartClickListener implements View.OnClickListener {
    final ModuleAdapter adapter;
    final SpecialDetailBean.RootProductsBean.ModuleBean moduleBean;

    AddCartClickListener(ModuleAdapter adapter, SpecialDetailBean.RootProductsBean.ModuleBean module) {
        this.adapter = adapter;
        this.moduleBean = module;
    }

    @Override
    public void onClick(View view) {
        // If the adapter was given no listener, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onAddCart(moduleBean);
        }
    }
}
