/*
 * Activity that only shows the jpush_notification_activity layout on top of UDuiActivity.
 */
package com.cytadex.android.views;

import android.os.Bundle;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

public class NotificationActivity extends UDuiActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jpush_notification_activity);
    }
}
