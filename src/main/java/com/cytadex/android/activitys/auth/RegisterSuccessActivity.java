/*
 * A confirmation screen shown after registration. The title bar's back button finishes it, and the
 * enter button opens MainActivity without calling finish() on this screen.
 */
package com.cytadex.android.activitys.auth;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.views.MainActivity;
import com.cytadex.components.titlebar.TitleBar;

public class RegisterSuccessActivity extends UDuiActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_success_activity);

        // title_bar must already be bound by RegisterSuccessBinding at this point, or this line
        // throws NullPointerException.
        title_bar.setOnBackClickListener(new RegisterSuccessBackListener(this));
    }

    @OnClick (R.id.register_success_btn_enter)
    void onNextClick () {
        startActivity(new Intent(this, MainActivity.class));
    }
}
