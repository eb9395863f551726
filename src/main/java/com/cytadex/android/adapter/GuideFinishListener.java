/*
 * Ends the first-run guide when its last page is tapped. It opens MainActivity, stores the app
 * version as the guide marker, picks a default avatar, clears the first-run flag and closes the
 * guide activity.
 */
package com.cytadex.android.adapter;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.views.MainActivity;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

import java.util.Random;

/**
 * 新手引导界面点击完成回调函数
 * */
class GuideFinishListener implements View.OnClickListener{
    final GuidePagerAdapter pagerAdapter;
    GuideFinishListener( GuidePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }
    @Override
    public void onClick(View v) {
        pagerAdapter.activity.startActivity(new Intent(pagerAdapter.activity, MainActivity.class));
        AppPrefs.setIsGuide(DeviceUtils.getVersionName(pagerAdapter.activity));
        Random ran = new Random();
        // nextInt(2) yields 0 or 1, so only the first two array slots are ever chosen.
        int temp = ran.nextInt(2);
        int[] defaultHeadPics = new int[] {
                R.drawable.avatar_default1,
                R.drawable.avatar_default1,
                R.drawable.avatar_default1 };
        AppPrefs.setHeadDefaultPic(defaultHeadPics[temp]);
        AppPrefs.setRunningFirst(false);
        pagerAdapter.activity.finish();
    }
}
