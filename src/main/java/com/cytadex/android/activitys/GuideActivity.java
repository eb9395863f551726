/*
 * Decides whether to show the guide pages by comparing the app's version name with the version
 * stored by AppPrefs.getIsGuide. When they match it goes straight to StartActivity and finishes;
 * when they differ it shows a five-page ViewPager. In every case it first requests the "APP_SPGG"
 * banner list, whose result GuideBannerObserver receives on the main thread. The install-first
 * flag is set false on a match and true when the guide is shown.
 */
package com.cytadex.android.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.cytadex.android.R;
import com.cytadex.android.adapter.GuidePagerAdapter;
import com.cytadex.api.ApiClient;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

public class GuideActivity extends Activity {

    private ViewPager guidePager;
    private String currentVersion, storedVersion;

    /**
     * Guide pages in display order, passed to GuidePagerAdapter.
     */
    private int[] guideImages = new int[] {
        R.drawable.guide1,
        R.drawable.guide2,
        R.drawable.guide3,
        R.drawable.guide4,
        R.drawable.guide5
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Issued before the version check, so the request runs even when this activity finishes at
        // once.
        loadSplashConfig();

        //判断引导页是否显示---版本号是否相等
        currentVersion = DeviceUtils.getVersionName(this);
        storedVersion = AppPrefs.getIsGuide();

        // With no stored version neither branch runs: no layout is set and no other screen is
        // started.
        if (storedVersion != null) {
            if (currentVersion.equals(storedVersion)) {
                startActivity(new Intent(GuideActivity.this, StartActivity.class));
                AppPrefs.setInstallFirst(false);
                // finish removes this screen from the back stack, so Back from StartActivity does
                // not return here.
                finish();
            } else {
                setContentView(R.layout.activity_guid);
                guidePager = (ViewPager) findViewById(R.id.guid_pager);
                guidePager.setAdapter(new GuidePagerAdapter(guideImages, this));
                AppPrefs.setInstallFirst(true);
            }
        }
    }

    private void loadSplashConfig() {
        ApiClient.getInstance().getBannerApi().getBannerList(-1L, "2", "APP_SPGG")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GuideBannerObserver(GuideActivity.this));
    }
}
