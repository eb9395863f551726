/*
 * Click handler for the new-user gift entry. Logged-in users open the gift web page unless their
 * cached profile marks the gift as already received. Anyone not logged in is sent to the login
 * screen.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppPrefs;

class NewGiftClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    NewGiftClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A current user id of 0 or below counts as not logged in.
        if (AppPrefs.getCurrentUserId() > 0) {
            User user = (User) AppPrefs.getObject("CURRENT_USER_INFO");
            // A getHasRcvNewGift value of 0 means already received and shows a toast. A missing
            // cached user still opens the page.
            if(user!=null&&user.getHasRcvNewGift()==0){
                ToastUtils.showShort(fragment.getActivity(),"您已经领取过啦～");
                return;
            }
            fragment.startActivity(SubWebActivity.getStartIntent(fragment.getActivity(),
                    "http://wx.shop.example/app/user/newsGift.html", "新人礼", true));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
