/*
 * Supplies a ViewPager with one full-size image page per entry of the given drawable id array.
 * Each page is inflated fresh and removed on destroy, and only the final page gets a click
 * listener that finishes the guide.
 */
package com.cytadex.android.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytadex.android.R;

/**
 * 新手引导界面pager适配器,
 * */
public class GuidePagerAdapter extends PagerAdapter {

    private int[] guideImages;
    Activity activity;
	public GuidePagerAdapter(int[] guideImages, Activity act) {
		this.guideImages = guideImages;
        activity = act;
	}
	@Override
	public int getCount() {
		return guideImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matching by identity works because instantiateItem returns the inflated view itself as
		// the page key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(activity, R.layout.guide_item, null);
		ImageView imgGuide = (ImageView) view.findViewById(R.id.img_guide);
		imgGuide.setScaleType(ImageView.ScaleType.FIT_XY);
		imgGuide.setImageResource(guideImages[position]);
		container.addView(view);
		
		// With three images only position 2 gets the listener, and taps on earlier pages do
		// nothing.
		if (position == guideImages.length - 1) {
            view.setOnClickListener(new GuideFinishListener(this));
        }
		return view;
	}

    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
    	container.removeView((View) object);
    }

}
