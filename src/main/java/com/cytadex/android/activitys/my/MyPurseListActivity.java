/*
 * Hosts two pages of purse records in a ViewPager with a sliding tab strip: a cash fragment first
 * and a voucher fragment second. The title bar's back action goes to PurseListBackListener. The
 * base-class hooks return true for both isAuth and isFinishUseRightToLeft.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.astuetz.PagerSlidingTabStrip;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

public class MyPurseListActivity extends UDuiActivity {

	@BindView(R.id.title_bar)
	TitleBar title_bar;

	@BindView
	PagerSlidingTabStrip myPurseListStrip;
	@BindView
	ViewPager myPurseListPager;

	@Override
	protected boolean isAuth() {
		return true;
	}
	@Override
	protected boolean isFinishUseRightToLeft() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse_list);
		title_bar.setOnBackClickListener(new PurseListBackListener(this));

		Fragment[] fragments = new Fragment[]{
				new MyPurseListCashFragment(),
				new MyPurseListVoucherFragment()};

		// With only two pages, a limit of 1 keeps the page next to the current one alive, so both
		// fragments stay loaded while the user swipes.
		myPurseListPager.setOffscreenPageLimit(1);
		myPurseListPager.setAdapter(new MyPurseListFragmentAdapter(this,
				getSupportFragmentManager(), fragments));
		// The strip is attached after the adapter is set, so it builds its tabs from the adapter's
		// pages.
		myPurseListStrip.setViewPager(myPurseListPager);
	}

}
