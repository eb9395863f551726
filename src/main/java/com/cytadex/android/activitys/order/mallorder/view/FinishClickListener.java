/*
 * Closes MineOrdersActivity when its view is clicked. onClick reads the Intent that started the
 * activity, checks it for a VOUCHERS_CENTER extra, and then calls finish on the activity.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.content.Intent;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final  MineOrdersActivity activity;

      FinishClickListener(MineOrdersActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {

        Intent topic = activity.getIntent();
        if(topic.getStringExtra("VOUCHERS_CENTER")!=null){
            //点击返回当是优惠券中心跳过来的则finish自己
            activity.finish();
        }
        activity.finish();

    }
}
