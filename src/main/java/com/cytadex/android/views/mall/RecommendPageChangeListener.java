/*
 * Keeps fragment.currentPage in step with the recommend pager, since RecommendItemClickListener
 * uses it to map taps to items, and highlights the matching dot in ll_dot. ll_dot must hold at
 * least pageCount children, each with a v_dot view.
 */
package com.cytadex.android.views.mall;

import android.support.v4.view.ViewPager;

import com.cytadex.android.R;

class RecommendPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MallGoodsTopFragment fragment;
    private final int pageCount;

    RecommendPageChangeListener(MallGoodsTopFragment fragment, int pageCount) {
        this.fragment = fragment;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // currentPage is stored before the range check, so it can briefly hold an index at or past
        // pageCount.
        fragment.currentPage = index;

        // A page at or past pageCount sends the pager back to page 0, which selects a page again
        // and lets this method update the dots for index 0.
        if (index >= pageCount) {
            fragment.Pushviewpager.setCurrentItem(0);
        }else{
            // Here index is below pageCount, so index % pageCount equals index; with pageCount 3
            // and index 1, the second dot is selected and the other two are reset.
            for (int i = 0; i < pageCount; i++) {
                // 判断当前页码
                if (i == index % pageCount) {
                    fragment.ll_dot.getChildAt(i).findViewById(R.id.v_dot)
                            .setBackgroundResource(R.drawable.dot_selected_recommend);
                } else {
                    fragment.ll_dot.getChildAt(i).findViewById(R.id.v_dot)
                            .setBackgroundResource(R.drawable.dot_normal_recommend);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
