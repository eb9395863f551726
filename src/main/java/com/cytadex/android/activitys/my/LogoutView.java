/*
 * Header shown to signed-out users: every constructor inflates logout_view into this view and
 * binds it. The login and register buttons forward to an optional LogoutViewListener, while the
 * other sections bypass the listener and open LoginActivity through the Activity given to
 * setActivity, which must be set before those sections are tapped.
 */
package com.cytadex.android.activitys.my;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;

public class LogoutView extends RelativeLayout {

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private LogoutViewListener listener;
    public LogoutView(Context context) {
        super(context);
        initView();
    }

    public LogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LogoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LogoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.logout_view, this, true);

        ButterKnife.bind(this);
    }

    public void unbindViews() {
        // Binds again to obtain an Unbinder and releases it immediately, clearing the bound
        // references.
        ButterKnife.bind(this).unbind();
    }


    public interface LogoutViewListener {
        public void onLoginClicked();
        public void onRegisterClicked();
    }

    public void setOnLogoutViewListener(LogoutViewListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.logout_view_login)
    public void onLoginClick() {
        // With no listener set, the tap is ignored; the same holds for the register button.
        if(listener != null) {
            listener.onLoginClicked();
        }
    }

    @OnClick(R.id.logout_view_register)
    public void onRegisterClick() {
        if(listener != null) {
            listener.onRegisterClicked();
        }
    }

    @OnClick({R.id.my_parter_one, R.id.my_collection, R.id.my_vocher, R.id.my_account, R.id.my_message})
    void goToLogin() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
