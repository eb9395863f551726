/*
 * Opens the tapped list notice in SubWebActivity with request code 1 and the right-to-left
 * animation. The notice's own link is used when it is not empty. Otherwise a detail address is
 * built from its id, unless the notice's type is 1, in which case nothing opens.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.SubWebActivity;

class MyNoticeListItemClickListener implements AdapterView.OnItemClickListener {
    final MyNoticeAct activity;

    MyNoticeListItemClickListener(MyNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String msgURL = activity.adapter.getItem(position).getLinkUrl();
        int msgId = activity.adapter.getItem(position).getId();
        if (msgURL != null && !msgURL.equals("")) {
            Intent startSubActivity = SubWebActivity.getStartIntent(activity, msgURL, "title", true);
            activity.startActivityForResult(startSubActivity, 1);
            //页面从右 到 左的动画效果
            activity.animRightToLeft();
        } else {
            // A type-1 notice with no link is skipped. For other types, id 7 fills the placeholder
            // as {{7}}.
            if (activity.adapter.getItem(position).getType() != 1) {
                String url = "http://wx.mall.example/app/user/myNewsDetail.html#{{id}}";
                url = url.replace("{{id}}", "{{" + msgId + "}}");
                Intent startSubActivity = SubWebActivity.getStartIntent(activity, url, "title", true);
                activity.startActivityForResult(startSubActivity, 1);
                //页面从右 到 左的动画效果
                activity.animRightToLeft();
            }
        }
    }
}
