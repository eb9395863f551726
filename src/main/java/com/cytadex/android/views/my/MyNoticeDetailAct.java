package com.cytadex.android.views.my;

import android.support.annotation.LayoutRes;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

public class MyNoticeDetailAct extends UDuiActivity {
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setContentView(R.layout.activiity_my_notice_detail);

    }


}
