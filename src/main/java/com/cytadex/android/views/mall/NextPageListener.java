/*
 * When the drag layout moves to its next page, asks the current bottom fragment for the details of
 * activity.goodsId. Both are read through the subscriber at call time.
 */
package com.cytadex.android.views.mall;

import com.cytadex.components.widget.DragLayout;

class NextPageListener implements DragLayout.NextPageListener {
    final GoodsDetailSubscriber subscriber;

    NextPageListener(GoodsDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onNextPage() {
        subscriber.activity.bottomFragment.requestDetail(subscriber.activity.goodsId + "");
    }
}
