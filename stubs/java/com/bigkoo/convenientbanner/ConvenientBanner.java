// Working replacement of ConvenientBanner: a ViewPager of pages made by Holders, turning every interval, with an indicator of two images.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT(RelativeLayout.ALIGN_PARENT_LEFT),
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT),
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private int[] indicatorImages;
    private long turningTime;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                // Here the last page turns back to page 0 through an ordinary ViewPager scroll,
                // unlike the library, whose default looping pager goes on from the last page to
                // the first as if they were neighbours.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> data) {
        viewPager.setAdapter(new Pages(creator, data));
        showIndicator();
        return this;
    }

    /** Image 0 marks the other pages, image 1 the current one. */
    public ConvenientBanner setPageIndicator(int[] images) {
        indicatorImages = images;
        showIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(align.rule);
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * Turning here keeps running while the user holds or drags a page, unlike the library, which
     * stops turning on a touch down and starts it again when the touch ends.
     */
    public ConvenientBanner startTurning(long time) {
        stopTurning();
        turningTime = time;
        postDelayed(turn, time);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        indicator.removeAllViews();
        if (indicatorImages == null || viewPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorImages[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }

    private static class Pages extends PagerAdapter {
        private final CBViewHolderCreator creator;
        private final List<?> data;

        Pages(CBViewHolderCreator creator, List<?> data) {
            this.creator = creator;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<Object> holder = (Holder<Object>) creator.createHolder();
            View page = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, data.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
