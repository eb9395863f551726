/*
 * Fills the message count and the unread dot on a LoginView from a notice-count response delivered
 * through onNext.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.my.NoticeNumBean;

class NoticeNumSubscriber extends LogSubscriber {
    final LoginView loginView;

    NoticeNumSubscriber(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onNext(Object o) {
        // The raw item is cast unchecked, so an item of another type throws ClassCastException
        // here.
        showNoticeNum((ResponseObject<NoticeNumBean>) o);
    }

    public void showNoticeNum(ResponseObject<NoticeNumBean> responseObject) {
        if (responseObject.success) {
            loginView.myMessageText.setText(responseObject.result.getTotalNum() + "");
            // The dot shows only when unread is above zero, and INVISIBLE keeps its layout space;
            // for example, unread 0 with total 5 shows "5" and no dot.
            loginView.noReadNotice.setVisibility(responseObject.result.getUnreadNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        }else{
            loginView.myMessageText.setText(0+"");
            loginView.noReadNotice.setVisibility( View.INVISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed request shows the same zero state as an unsuccessful response.
        loginView.myMessageText.setText(0+"");
        loginView.noReadNotice.setVisibility( View.INVISIBLE);
    }
}
