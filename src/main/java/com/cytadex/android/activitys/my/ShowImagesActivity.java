/*
 * Shows a swipeable set of images taken from the launching intent, starting at a given position.
 * onCreate reads the ImageBean list and the start index, then builds a ViewPager. In that pager a
 * FragmentStatePagerAdapter creates one PictureSlideFragment per image URL. The title bar shows
 * "current/total", rewritten by onPageSelected on each page change.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.imagershowpicker.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ShowImagesActivity extends UDuiActivity implements ViewPager.OnPageChangeListener {

    /**
     * Callers put a parcelable ImageBean list under EXTRA_IMAGES and a zero-based position under
     * EXTRA_IMAGE_INDEX.
     */
    public static final String EXTRA_IMAGES = "IMAGE_EXTRA";
    public static final String EXTRA_IMAGE_INDEX = "IMAGE_INDEX_EXTRA";

    @BindView(R.id.title_bar)
    TitleBar titleName;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    ArrayList<ImageBean> images;
    int index = 0;

    private List<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        ButterKnife.bind(this);
        setStatusBarColor(android.R.color.black);
        images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // This first title uses the raw index; with a non-empty list, setupViewPager replaces it
        // with the one-based form straight away.
        if (images != null)
            getTitleBar().setTitleName(index+"/"+images.size());
        setupViewPager();
        titleName.setOnBackClickListener(new ShowImagesCloseListener(this));
    }

    private void setupViewPager() {
        // With a null or empty list no adapter or listener is installed, and the title stays as
        // set above, for example "0/0" for an empty list.
        if (images == null || images.size() <= 0) return;
        // The listener is registered before setCurrentItem so that the jump to the start page
        // reaches onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        // Page 0 is already current after setAdapter, so setCurrentItem(0) would not fire
        // onPageSelected; it is called directly instead. For 5 images and index 2,
        // setCurrentItem(2) fires onPageSelected(2) and the title becomes "3/5".
        if(index == 0)
            onPageSelected(index);
        else
            mViewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // images is non-null and non-empty whenever this runs, because the listener is only added
        // after the check in setupViewPager.
        getTitleBar().setTitleName((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The state adapter may destroy off-screen fragments and call getItem again later, so
            // each call builds a fresh fragment from the image URL.
            return PictureSlideFragment.newInstance(images.get(position).getImageShowPickerUrl());
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
