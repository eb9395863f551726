/*
 * Shows the notice-detail layout; onCreate only sets the content view and reads no data.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

public class MyNoticeDetailAct extends UDuiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiity_my_notice_detail);

    }


}
