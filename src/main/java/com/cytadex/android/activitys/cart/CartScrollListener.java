/*
 * Shows the back-to-top button whenever the cart scroll view is scrolled past position 0, and
 * hides it otherwise. It reaches the activity through the load subscriber that created it.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.components.widget.UDuiScrollView;

class CartScrollListener implements UDuiScrollView.OnScrollListener {
    final CartLoadSubscriber parent;

    CartScrollListener(CartLoadSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onScroll(int scrollY) {
        if(scrollY > 0) {
            this.parent.activity.gotoTop.setVisibility(View.VISIBLE);
        } else {
            this.parent.activity.gotoTop.setVisibility(View.GONE);
        }

    }
}
