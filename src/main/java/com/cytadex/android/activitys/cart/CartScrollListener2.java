/*
 * Scroll listener that shows the fragment's back-to-top button while the reported offset h is
 * positive and hides it at 0 or below. It reaches the fragment through the parent subscriber.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.components.widget.UDuiScrollView;

class CartScrollListener2 implements UDuiScrollView.OnScrollListener {
    CartScrollListener2(CartListSubscriber2 parent) {
        this.parent = parent;
    }

    @Override
    public void onScroll(int h) {
        if (h > 0) {
            //显示
            parent.fragment.gotoTop.setVisibility(View.VISIBLE);
        } else {
            //消失
            parent.fragment.gotoTop.setVisibility(View.GONE);
        }
    }

    final CartListSubscriber2 parent;
}
