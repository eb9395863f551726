package com.cytadex.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.auth.bundling.BundlingPhoneActivity;
import com.cytadex.api.response.Response;
import com.cytadex.components.AnimationActivity;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.ResultCodes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. setContentView binds the subclass's views, so no screen binds itself.
 * A screen whose isAuth (or isBundingPhoneAuth) returns true needs a logged-in user: a logged-out
 * user is sent to LoginActivity first, and the screen closes if the user comes back still logged
 * out. isBundingPhoneAuth also needs a bound phone number, else BundlingPhoneActivity opens.
 */
public abstract class UDuiActivity extends AnimationActivity {

    protected Context mContext;

    private Unbinder unbinder;

    /**
     * Set once the login (or phone binding) screen was opened for this screen.
     */
    private boolean authRequested = false;

    /**
     * The screen that authRequested was last set for.
     */
    private Class<?> authRequestedScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isStatusBarTintEnabled()) {
            setStatusBarColor(R.color.status_bar_color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ((isAuth() || isBundingPhoneAuth()) && !isLogin()) {
            requestAuth(LoginActivity.class);
        } else if (isBundingPhoneAuth() && !isBundingPhone()) {
            requestAuth(BundlingPhoneActivity.class);
        }
    }

    private void requestAuth(Class<?> screen) {
        if (authRequested && screen == authRequestedScreen) {
            finish();
            return;
        }
        authRequested = true;
        authRequestedScreen = screen;
        startActivity(new Intent(this, screen));
        animBottomToTop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * The layout's title bar, found by the id title_bar; null when the layout has none.
     */
    public TitleBar getTitleBar() {
        return (TitleBar) findViewById(R.id.title_bar);
    }

    /**
     * Override to return true when the screen needs a logged-in user.
     */
    protected boolean isAuth() {
        return false;
    }

    /**
     * Override to return true when the screen needs a logged-in user with a bound phone number.
     */
    protected boolean isBundingPhoneAuth() {
        return false;
    }

    /**
     * Override to return false where the screen colours its status bar itself.
     */
    protected boolean isStatusBarTintEnabled() {
        return true;
    }

    public boolean isLogin() {
        return AppPrefs.getCurrentUserId() > 0;
    }

    /**
     * A user who signed in through a third party has no phone number until one is bound.
     */
    public boolean isBundingPhone() {
        return !TextUtils.isEmpty(AppPrefs.getUserMobile());
    }

    public Long getLoginUserId() {
        return AppPrefs.getCurrentUserId();
    }

    /**
     * Forgets the logged-in user and the session cookie.
     */
    public void removeUser() {
        AppPrefs.clearCurrentUser();
        AppPrefs.setUserMobile("");
        AppPrefs.setNickName("");
        AppPrefs.setRealName("");
        AppPrefs.setHeadPic("");
        AppPrefs.setUserCode("");
        AppPrefs.setUserApplyShopState("");
        AppPrefs.saveSession("", "", "");
    }

    /**
     * A reply with code 11001 means the session is gone: the user is removed and asked to log in.
     */
    public void checkSessionIDExpire(Response response) {
        if (response != null && ResultCodes.ERROR_CODE_11001.equals(response.code)) {
            removeUser();
            startActivity(new Intent(this, LoginActivity.class));
            animBottomToTop();
        }
    }

    public void setStatusBarColor(int colorRes) {
        setStatusBarColorAndAlpha(colorRes, 255);
    }

    public void setStatusBarColorAndAlpha(int colorRes, int alpha) {
        int color = ContextCompat.getColor(this, colorRes);
        applyStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    private void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
    }
}
