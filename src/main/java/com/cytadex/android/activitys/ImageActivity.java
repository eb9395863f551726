/*
 * Shows a swipeable pager of shop images received through the intent, opening at a requested
 * index. One empty ImageView is created per image up front. Glide fills a page only when that page
 * becomes selected. The title bar shows the 1-based position over the total.
 */
package com.cytadex.android.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.ShopImage;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends UDuiActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent keys: IMAGE_EXTRA holds a parcelable ArrayList of ShopImage, and IMAGE_INDEX_EXTRA
     * holds the page to open first (default 0).
     */
    public static final String IMAGE_EXTRA_KEY = "IMAGE_EXTRA";
    public static final String IMAGE_INDEX_EXTRA_KEY = "IMAGE_INDEX_EXTRA";
    @BindView(R.id.image_activity_view_pager) ViewPager mViewPager;
    @BindView(R.id.title_bar) TitleBar titleName;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Parallel to images: entry i is the page for images.get(i), so onPageSelected indexes both
     * lists with the same position.
     */
    private List<View> imageViews;
    List<ShopImage> images;
    int currentIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_activity);
        setStatusBarColor(android.R.color.black);

        images = getIntent().getParcelableArrayListExtra(IMAGE_EXTRA_KEY);
        currentIndex = getIntent().getIntExtra(IMAGE_INDEX_EXTRA_KEY, 0);
        // For a non-empty list, setupViewPager ends in onPageSelected, which replaces this 0-based
        // title with the 1-based form.
        getTitleBar().setTitleName(currentIndex + "/" + images.size());

        setupViewPager();

        titleName.setOnBackClickListener(new ImageCloseListener(this));

    }

    private void setupViewPager() {
        imageViews = new ArrayList<>();

        // A null or empty list leaves the pager with no adapter and no listener, so no page
        // callback ever runs.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageViews.add(imageView);
            }

            // The listener is registered before setCurrentItem so that the jump to currentIndex
            // reaches onPageSelected.
            mViewPager.addOnPageChangeListener(this);

            pagerAdapter = new ViewPagerAdapter(this, imageViews);
            mViewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();

            // Page 0 fires no selection event on its own, so load it directly
            if (currentIndex == 0) {
                onPageSelected(currentIndex);
            } else {
                // For example, currentIndex 3 moves the pager to page 3, which fires
                // onPageSelected(3); that loads the fourth image and sets the title to "4/N".
                mViewPager.setCurrentItem(currentIndex);
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ImageView imageView = (ImageView) imageViews.get(position);
        ShopImage image = images.get(position);
        getTitleBar().setTitleName((position + 1) + "/" + images.size());

        // A null image or an empty linkedUrl shows icon_bg, which also serves as the placeholder
        // and error image while a URL loads.
        if (image != null && !TextUtils.isEmpty(image.linkedUrl)) {
            com.bumptech.glide.Glide.with(ImageActivity.this).load(image.linkedUrl).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(ImageActivity.this).load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(imageView);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



}
