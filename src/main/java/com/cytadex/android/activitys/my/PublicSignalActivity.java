/*
 * Shows the public signal screen, a fixed layout whose title bar back button is handled by a
 * PublicSignalCloseListener. Each time the screen comes to the foreground, it reports the R015
 * statistics event with the tracker's current environment code.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.components.titlebar.TitleBar;

public class PublicSignalActivity extends UDuiActivity
{

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_signal);
        titleBar.setOnBackClickListener(new PublicSignalCloseListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        StatisticsTracker.getInstance(this).trackEvent("R015",
                StatisticsTracker.getInstance(PublicSignalActivity.this).getEvnCode(), null,
                false);
    }
}
