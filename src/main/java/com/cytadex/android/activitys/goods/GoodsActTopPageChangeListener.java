/*
 * Tracks the selected recommendation page in the fragment and highlights the matching dot in
 * ll_dot. ll_dot must hold at least pageCount children, each containing a v_dot view.
 */
package com.cytadex.android.activitys.goods;

import android.support.v4.view.ViewPager;

import com.cytadex.android.R;

class GoodsActTopPageChangeListener implements ViewPager.OnPageChangeListener
{
    final GoodsActTopFragment fragment;
    final int                pageCount;

    GoodsActTopPageChangeListener(GoodsActTopFragment fragment, int pageCount)
    {
        this.fragment  = fragment;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // currentPage is written before the range check, so it briefly holds an out-of-range
        // position until the pager reports page 0.
        fragment.currentPage = position;
        if (position >= pageCount)
        {
            // A position at or past pageCount sends the pager back to page 0; with pageCount 3,
            // position 3 resets the pager instead of lighting a dot.
            fragment.Pushviewpager.setCurrentItem(0);
        }
        else
        {
            for (int i = 0; i < pageCount; i++)
            {
                // Here position is below pageCount, so position % pageCount equals position. With
                // pageCount 3 and position 1, dot 1 gets the selected drawable and dots 0 and 2
                // get the normal one.
                if (i == position % pageCount)
                {
                    fragment.ll_dot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected_recommend);
                }
                else
                {
                    fragment.ll_dot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal_recommend);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
