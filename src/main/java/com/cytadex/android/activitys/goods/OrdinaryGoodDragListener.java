package com.cytadex.android.activitys.goods;

import com.cytadex.components.widget.DragLayout;

/**
 * Next-page hook for the ordinary good drag layout. It keeps the load subscriber that installed
 * it.
 */
class OrdinaryGoodDragListener implements DragLayout.NextPageListener {
    final OrdinaryGoodLoadSubscriber parent;

    OrdinaryGoodDragListener(OrdinaryGoodLoadSubscriber ordinaryGoodLoadSubscriber) {
        parent = ordinaryGoodLoadSubscriber;
    }

    @Override
    public void onNextPage() {
        // nothing to do when the next page is shown
    }
}
