package com.cytadex.android.activitys.goods;

import com.cytadex.components.widget.DragLayout;

/**
 * Next-page hook for the hot good drag layout. It keeps the load subscriber that installed it.
 */
class HotGoodDragListener implements DragLayout.NextPageListener {
    final HotGoodLoadSubscriber parent;

    HotGoodDragListener(HotGoodLoadSubscriber hotGoodLoadSubscriber) {
        parent = hotGoodLoadSubscriber;
    }

    @Override
    public void onNextPage() {
        // nothing to do when the next page is shown
    }
}
