/*
 * Screen that shows a user's invitation figures and lets them share an invite. onCreate inflates
 * the layout, wires the back button and runs initData, which fetches the QR code URL, records the
 * current user id and then starts two independent requests through loadData. Every request's
 * Subscription goes into subscriptions so onDestroy can cancel those still running. Results arrive
 * on the main thread in callback objects that receive this activity. Tapping share builds a
 * ShareDialog from imageUrl and userId as they stand at that moment.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.MyFriendsAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Share;
import com.cytadex.util.ApiUrls;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriend extends UDuiActivity{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.invite_friend_share)
    Button inviteFriendShare;
    @BindView(R.id.invite_friend_num)
    TextView inviteFriendNum;
    @BindView(R.id.invite_friend_reward)
    TextView inviteFriendReward;
    @BindView(R.id.spread_friend_num)
    TextView spreadFriendNum;
    @BindView(R.id.partner_level)
    TextView partnerLevel;
    @BindView(R.id.invite_friend_commision)
    TextView inviteFriendCommision;
    @BindView(R.id.partner_welfare)
    TextView partnerWelfare;
    @BindView(R.id.invite_friend_see_detail)
    TextView inviteFriendSeeDetail;
    @BindView(R.id.invite_friend_two_code)
    ImageView inviteFriendTwoCode;

    /**
     * Read only when the share dialog is built; if nothing has assigned it by then, the Share
     * carries a null image URL.
     */
    String imageUrl;
    /**
     * Stays 0 unless AppPrefs reports a positive current user id, so a share link built without
     * one ends in 0.
     */
    private long userId;
    protected ShareDialog shareDialog;
    /**
     * Collects every request started here so onDestroy can unsubscribe those still running when
     * the screen closes.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        titleBar.setOnBackClickListener(new InviteFriendCloseListener(this));
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTracker.getInstance(InviteFriend.this).trackEvent("R006", StatisticsTracker.getInstance(InviteFriend.this).getEvnCode(), null, false);
    }

    private void initData() {
        // Without a network, initData stops here: no request is made, userId stays 0, the title
        // bar share listener is not set and loadData never runs.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        subscriptions.add(ApiClient.getInstance().getUserApi().getQrCodeUrl()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteCodeCallback(this)));

        // A stored id of 0 or less is ignored, leaving userId at its previous value.
        if(AppPrefs.getCurrentUserId() > 0) {
            userId = AppPrefs.getCurrentUserId();
        }
        getTitleBar().setOnShareClickListener(new InviteFriendRefreshListener(this));
        // 数据初始化
        loadData();
    }

    /**
     * 显示分享dialog
     */
    final void showShareDialog() {
        Share share = new Share();
        share.title = "「天降红包」送你100优兑红包，今日注册立即入账！";
        share.text = "「天降红包」送你100优兑红包，今日注册立即入账！";
        share.imageurl = imageUrl;
        // The invite link is the fixed prefix followed by the user id, e.g. the prefix plus 42 for
        // user 42.
        share.url = ApiUrls.AUTH_YQHY_URL + userId;

        // A new dialog replaces the field on each tap, so onDestroy only tears down the most
        // recent one.
        shareDialog = new ShareDialog(this, share, null, null);
        shareDialog.show();
    }

    private void loadData() {
        loadCommission();
        loadFriendCount();
    }

    private void loadFriendCount() {
        // Rechecks the network because it may have dropped since initData's check; when offline,
        // each loader shows its own toast.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

            // Requests page 1 of getAwards; AwardCallback gets its own LoadingDialog, separate
            // from the one used by loadCommission.
            subscriptions.add(ApiClient.getInstance().getUserApi().getAwards(1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AwardCallback(this, new LoadingDialog(this))));

    }

    private void loadCommission() {

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
            // Requests page 1 of getFriends, handled by FriendCountCallback with another
            // LoadingDialog.
            subscriptions.add(ApiClient.getInstance().getUserApi().getFriends(1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FriendCountCallback(this, new LoadingDialog(this))));

    }

    @OnClick(R.id.invite_friend_share)
    public void inviteFriendShareClick() {
        showShareDialog();

    }


    @OnClick(R.id.invite_friend_see_detail)
    public void inviteFriendSeeDetailClick() {
        Intent goFriendList = new Intent(this, MyFriendsAct.class);
        startActivity(goFriendList);
    }

    /**
     * Tests ascending thresholds in turn, each later match overwriting the earlier: 9 gives v0, 45
     * passes 10 and 30 but not 60 and gives v2, and 120 or more gives v4. Negative values give v0.
     */
    public String getLevelTag(long partnerLevel2) {
        String partnerLevel = "v0";
        if (partnerLevel2 >= 10) {
            partnerLevel = "v1";
        }
        if (partnerLevel2 >= 30) {
            partnerLevel = "v2";
        }
        if (partnerLevel2 >= 60) {
            partnerLevel = "v3";
        }
        if (partnerLevel2 >= 120) {
            partnerLevel = "v4";
        }
        return partnerLevel;
    }



    @Override protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dialog's views are unbound before it is dismissed, and the field is cleared so this
        // activity no longer holds the dialog.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        // Null or already finished subscriptions are skipped; the rest are cancelled before
        // super.onDestroy so their callbacks are not delivered after teardown.
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        super.onDestroy();
    }
}
