/*
 * Routes debounced taps on the customer-service view to MallGoodDetailActivity.callserviceClick;
 * MallGoodDetailBinding attaches it to the view bound as mall_gooddetail_callservice, not to the
 * mallGooddetailService text field.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * =============================================
 * 描    述: goodDetail
 * =============================================
 */
class CallServiceClickListener extends DebouncingOnClickListener{
    final MallGoodDetailBinding binding;
    final MallGoodDetailActivity activity;

    CallServiceClickListener(MallGoodDetailBinding binding,MallGoodDetailActivity
            activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Because of debouncing, a quick double tap reaches the activity handler only once.
     */
    @Override
    public void doClick(View view) {
        activity.callserviceClick();
    }
}
