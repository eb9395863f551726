/*
 * Updates the page counter each time the picture pager settles on a page; the scroll callbacks do
 * nothing.
 */
package com.cytadex.android.views.mall;

import android.support.v4.view.ViewPager;

import com.cytadex.android.util.SpanUtils;

/**
 * Shows "n/size" in indicator_text for the picture pager's selected page.
 */
class TopPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MallGoodsTopFragment fragment;

    TopPageChangeListener(MallGoodsTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position counts from 0, so the third page of five reads 3/5. Only the "3" is set to 16
        // dp, since setFontSize styles just the last appended piece.
        fragment.indicator_text.setText(new SpanUtils().append("" + (position + 1))
                .setFontSize(16, true)
                .append("/" + fragment.goods.product.imgs.size()).create());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
