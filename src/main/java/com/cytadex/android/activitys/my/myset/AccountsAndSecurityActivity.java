/*
 * Account-and-security menu screen where tapping an item opens the user info, change-password,
 * pay-password recovery or bank card screen. The bank card screen opens only after a network check
 * passes. On creation the screen sets the title bar's back listener and requests the purse data on
 * the io scheduler. The result is delivered on the main thread to a PayPasswordStatusSubscriber
 * that is given this activity and a new LoadingDialog.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.ChangePasswordAct;
import com.cytadex.android.views.my.ForgetPayPasswordAct;
import com.cytadex.android.views.my.MyBankCardAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.MineItemView;

public class AccountsAndSecurityActivity extends UDuiActivity {

    Integer pendingItemId;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.my_safe_restloginpassword)
    MineItemView setLoginpassword;

    @BindView(R.id.my_safe_findpaypassword)
    MineItemView findpaypassword;

    @BindView(R.id.my_safe_restpaypassword)
    MineItemView restpaypassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_and_security);

        titleBar.setOnBackClickListener(new AccountsFinishClickListener(this));

        loadSafeInfo();
    }

    /**
     * One handler serves all four bound item ids, and the switch on the clicked view's id picks
     * the screen to open.
     */
    @OnClick({R.id.my_safe_userinfo, R.id.my_safe_restloginpassword, R.id.my_safe_findpaypassword, R.id.my_safe_bankcard})
    void onSafeItmeClick(View v) {
        switch (v.getId()) {
            case R.id.my_safe_userinfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.my_safe_restloginpassword: // 修改密码
                setLoginpassword.setTextTitle("修改登录密码");
                Intent intent = new Intent(this, ChangePasswordAct.class);
                startActivity(intent);
                // Only the change-password route plays the right-to-left transition after starting
                // its screen.
                animRightToLeft();
                break;
            case R.id.my_safe_findpaypassword:
                startActivity(new Intent(this, ForgetPayPasswordAct.class));
                break;

            case R.id.my_safe_bankcard:
                // 先判断是否有网络
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                    return;
                }
                startActivity(new Intent(this, MyBankCardAct.class));
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread, so the
     * subscriber can touch views and the loading dialog.
     */
    private void loadSafeInfo() {
        ApiClient.getInstance().getPurseApi()
                .getPurse()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new PayPasswordStatusSubscriber(this, new LoadingDialog(this))
        );
    }

    @Override
    protected boolean isAuth() {
        return true;
    }
}
