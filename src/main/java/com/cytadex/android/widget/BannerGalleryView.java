/*
 * Shows a looping banner carousel. It is made of a BannerViewPager, sized from the screen width
 * and a width-to-height ratio, plus a row of dot indicators along the bottom edge. setBanners
 * clears the view and rebuilds both parts, then a Timer runs an AutoScrollTask every 3000 ms. The
 * view listens to its own pager: a user drag stops the timer, the settle after the drag restarts
 * it, and each selected page lights the matching dot. currentPosition is shared by the pager
 * setup, the timer stop and the scroll listener.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.util.ScreenUtil;
import com.cytadex.domain.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BannerGalleryView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private List<ImageView> imageViews;
    private LinearLayout linearLayout;
    ListView listView;
    Context context;
    private List<Banner> banners;
    BannerViewPager viewPager;
    private BannerPagerAdapter adapter;
    /**
     * Holds the banner count, which maps pager positions to dots. A null list leaves it unchanged.
     */
    private int pageCount;
    private int viewPagerHeight;
    private Timer timer;
    int currentPosition = 0;//记住当前位置
    private String tag;

    private TextView titleView = null;

    public BannerGalleryView(Context context) {
        this(context, null);
    }

    public BannerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Cancels the old timer before its pager is removed. loadBanners starts a new timer only when
     * the new list is non-empty.
     */
    public void setBanners(float bannerWidthHeightRatio, List<Banner> banners, String tag) {
        setAutoScroll(true);
        this.removeAllViews();
        this.loadBanners(bannerWidthHeightRatio, banners, tag);
    }

    /**
     * true 停止自动轮播，false 开始自动轮播
     */
    public void setAutoScroll(boolean stop) {
        // The timer is created only when it is null, so repeated starts do not stack several
        // scroll tasks. The first run has no delay.
        if (!stop) {
            if (timer == null) {
                timer = new Timer();
                // 自动轮
                timer.schedule(new AutoScrollTask(this), 0, 3000);
            }
        } else {
            // Stopping also copies the pager's item into currentPosition, so that field matches
            // the page shown when scrolling stops.
            if (timer != null)
                timer.cancel();
            timer = null;
            if (viewPager != null) {
                currentPosition = viewPager.getCurrentItem();
            }
        }
    }

    public void loadBanners(float bannerWidthHeightRatio, List<Banner> banners, String tag) {
        this.banners = banners;
        this.tag = tag;
        if (this.banners != null) {
            this.pageCount = this.banners.size();
        }
        if (this.banners != null && this.banners.size() > 0) {
            viewPager = new BannerViewPager(this, context);
            viewPager.setFocusable(true);
            // The height is the screen width divided by the ratio, truncated by the cast. For
            // example, 1080 px at ratio 2.0 gives 540 px.
            viewPagerHeight = (int) (ScreenUtil.getScreenWidth(context) / bannerWidthHeightRatio);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, viewPagerHeight);
            viewPager.setLayoutParams(layoutParams);
            adapter = new BannerPagerAdapter(this, banners);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(this);
            // Starts far from item 0, at a multiple of the list size. For example, 3 banners start
            // at item 300, and 300 % 3 = 0 keeps the first dot in step with the first banner.
            currentPosition = banners.size() * 100;
            viewPager.setCurrentItem(currentPosition);
            addView(viewPager);
            addIndicators(banners);
            setAutoScroll(false);
        }
    }

    public void addIndicators(List<Banner> banners) {
        // A null or empty list adds no indicator row.
        if (banners == null || banners == null || banners.size() <= 0) {
            return;
        }
        this.imageViews = new ArrayList<ImageView>();
        linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        linearLayout.setPadding(0, 0, 5, 7);
        // Each dot is 7 by 7 px with a 4 px gap on its right. Only the first dot starts blue,
        // matching the starting item.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(7, 7);
        lp.rightMargin = 4;
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
            if (i == 0) {
                imageView.setImageResource(R.drawable.banner_dot_blue_7_7);
            } else {
                imageView.setImageResource(R.drawable.banner_dot_gray_7_7);
            }
            linearLayout.addView(imageView);
            imageViews.add(imageView);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(linearLayout, layoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag stops auto scrolling so the timer does not move the page under the user's finger.
        // Settling records where the pager is heading and restarts the timer.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            setAutoScroll(true);
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            currentPosition = viewPager.getCurrentItem();
            setAutoScroll(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.imageViews != null) {
            for (int i = 0; i < this.imageViews.size(); i++) {
                // Maps the pager position to a dot. For example, position 301 with 3 banners
                // lights dot 1 and turns the others grey.
                if (i == position % this.pageCount) {
                    this.imageViews.get(i).setImageResource(R.drawable.banner_dot_blue_7_7);
                } else {
                    this.imageViews.get(i).setImageResource(R.drawable.banner_dot_gray_7_7);
                }
            }
        }
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }
}
