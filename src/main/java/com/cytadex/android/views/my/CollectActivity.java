/*
 * Hosts the collected goods and collected stores lists as two tabs in a ViewPager, and one header
 * button switches both lists between browsing and edit mode. onCreate builds the fragment array in
 * the same order as pageTitles, so tab 0 is the goods list and tab 1 the stores list. The pager
 * adapter maps positions into both arrays by index. editClick drives both fragments in lockstep:
 * it shows their cancel buttons and hides the tab strip while editing. A tracking event is sent on
 * every resume.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;

/**
 * 收藏页面
 */
public class CollectActivity extends UDuiActivity {

    @BindView(R.id.title_bar_btn_back)
    LinearLayout titleBarBtnBack;
    @BindView(R.id.tv_title_edit)
    TextView tvTitleEdit;
    @BindView(R.id.my_collect_editbtn)
    TextView editbtn;
    @BindView(R.id.my_collect_strip)
    TabLayout myCollectStrip;
    @BindView(R.id.my_collect_viewpage)
    ViewPager myCollectViewpage;
    /**
     * getCount reads this array's length, so pageTitles, not the fragment array, fixes the page
     * count; both arrays must keep the same length and order or getItem goes out of bounds.
     */
    protected final String[] pageTitles = {"商品", "门店"};

    /**
     * True means the next press of the edit button enters edit mode; editClick flips it on every
     * press.
     */
    public boolean editMode = true;


    private Fragment[] fragments;
    /**
     * Both fragments are created with the activity, so editClick can call them directly; getItem
     * hands the pager these same instances.
     */
    private CollectShopFragment shopFragment1 = new CollectShopFragment();
    private MyCollectGoodFragment goodFragment1 = new MyCollectGoodFragment();

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        // Index 0 must be the goods fragment to line up with the "商品" title at pageTitles[0].
        fragments = new Fragment[]{ goodFragment1,shopFragment1};
        myCollectViewpage.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(), fragments));

        // The tabs take their labels from CollectPagerAdapter.getPageTitle.
        myCollectStrip.setupWithViewPager(myCollectViewpage);

        titleBarBtnBack.setOnClickListener(new CollectCloseListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the fixed event code together with the tracker's current environment code on every
        // resume, including returns from other screens.
        StatisticsTracker.getInstance(this).trackEvent(
                "R005",
                StatisticsTracker.getInstance(this).getEvnCode(),
                null, false);
    }

    @OnClick(R.id.my_collect_editbtn)
    void editClick() {
        // The fragments get editMode before it flips: true when entering edit mode, false when
        // leaving. The field then holds the action for the next press.
        if (editMode) {
            //编辑
            editbtn.setText("完成");
            goodFragment1.showCancelButton();
            shopFragment1.showCancelButton();
            tvTitleEdit.setVisibility(View.VISIBLE);
            myCollectStrip.setVisibility(View.GONE);
            goodFragment1.setEditMode(editMode);
            shopFragment1.setEditMode(editMode);
            editMode = false;
        } else {
            editbtn.setText("编辑");
            tvTitleEdit.setVisibility(View.GONE);
            myCollectStrip.setVisibility(View.VISIBLE);
            goodFragment1.setEditMode(editMode);
            shopFragment1.setEditMode(editMode);
            goodFragment1.hideCancelButton();
            shopFragment1.hideCancelButton();
            editMode = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Serves the fragments passed in from onCreate by position, with titles from the enclosing
     * activity's pageTitles.
     */
    private class CollectPagerAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public CollectPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
}
