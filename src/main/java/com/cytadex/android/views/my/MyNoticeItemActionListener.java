/*
 * Opens a notice in SubWebActivity for a result with request code 1 and plays the right-to-left
 * animation. A non-null, non-empty link is opened as given; otherwise a fixed detail-page address
 * is built from the notice id.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.adapter.user.MyNoticeAdapter;

class MyNoticeItemActionListener implements MyNoticeAdapter.NoticeClickListener {
    final MyNoticeAct activity;

    MyNoticeItemActionListener(MyNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNoticeAction(String linkUrl, int id) {
        if (linkUrl != null && !linkUrl.equals("")) {
            Intent startSubActivity = SubWebActivity.getStartIntent(activity, linkUrl, "title", true);
            activity.startActivityForResult(startSubActivity, 1);
            //页面从右 到 左的动画效果
            activity.animRightToLeft();
        } else {
            String msgURL = "http://wx.mall.example/app/user/myNewsDetail.html#{{id}}";
            // The id keeps its double braces, so id 42 turns the {{id}} placeholder into {{42}}.
            msgURL = msgURL.replace("{{id}}", "{{" + id + "}}");
            Intent startSubActivity = SubWebActivity.getStartIntent(activity, msgURL, "title", true);
            activity.startActivityForResult(startSubActivity, 1);
            //页面从右 到 左的动画效果
            activity.animRightToLeft();
        }

    }
}
