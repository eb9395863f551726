/*
 * Supplies banner images to a ViewPager that appears endless by reporting Integer.MAX_VALUE pages
 * and mapping each page back onto the list. A page is a new full-size, center-cropped ImageView
 * loaded by Glide from the banner's linkedImg. setBanners replaces the list and refreshes the
 * pager, while bannerCount caches the size used to wrap positions.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytadex.domain.banner.Banner;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<Banner> banners;
    private Context context;
    /**
     * This cached size is the divisor in instantiateItem. It changes only in the constructor and
     * in setBanners, not when the list is edited in place.
     */
    private int bannerCount;
    /**
     * A null list is accepted here and gives a count of 0, so getCount returns 0 and no page is
     * built.
     */
    public void setBanners(List<Banner> banners){
        this.banners = banners;
        this.bannerCount = banners == null ? 0 : banners.size();
        super.notifyDataSetChanged();
    }

    /**
     * Unlike setBanners, this reads banners.size() straight away, so the list passed in must not
     * be null.
     */
    public BannerPagerAdapter(List<Banner> banners, Context context){
        this.banners = banners;
        this.context = context;
        this.bannerCount = banners.size();
    }

    // Reports an effectively endless page count so the banner can loop.
    @Override
    public int getCount() {
        // An empty list gives 0 pages, so instantiateItem never runs with bannerCount 0 and the
        // modulo below cannot divide by zero.
        return banners == null || banners.size() == 0?0:Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(banners.size() > 0){
            // Positions wrap onto the list. With 3 banners, page 7 shows banner 7 % 3 = 1.
            String url = banners.get(position % bannerCount).linkedImg;
            // Banners with an empty or null image link still get a blank ImageView, so the page
            // exists but shows nothing.
            if(!TextUtils.isEmpty(url)){
                imageView.setTag(url);
                com.bumptech.glide.Glide.with(context)
                        .load(Uri.parse(url))
                        .dontAnimate()
                        .into(imageView);
            }
        }
        // The page view is returned as its own key, which is why isViewFromObject compares by
        // identity and destroyItem removes that same view.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
