/*
 * Click handler that GoodsActivityUnbinder attaches to the lly_detail layout. It extends
 * ButterKnife's debouncing listener and forwards each accepted click to GoodsActivity.onClick with
 * the clicked view.
 */
package com.cytadex.android.MallDetaileTest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LlyDetailClickListener extends DebouncingOnClickListener {
    final GoodsActivityUnbinder binder;
    final GoodsActivity activity;

    LlyDetailClickListener(GoodsActivityUnbinder binder, GoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
