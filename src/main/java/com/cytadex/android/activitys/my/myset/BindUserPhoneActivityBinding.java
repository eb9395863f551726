/*
 * Binds BindUserPhoneActivity to its layout and resources. The constructor looks up each required
 * view by id from source and assigns it to the activity's fields. It also loads three drawables
 * for the current theme and reads the code wait time integer. unbind nulls only the view fields
 * and drops the target, so it may be called once; the drawables and codeWaitTime keep their
 * values.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class BindUserPhoneActivityBinding<T extends BindUserPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails at bind time if an id is missing or the view has the wrong
     * type; the quoted string names the field in that failure.
     */
    public BindUserPhoneActivityBinding(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etBindPhoneNum = finder.findRequiredViewAsType(source, R.id.et_bind_phone_num, "field 'etBindPhoneNum'", EditText.class);
        target.etImgAuthCode = finder.findRequiredViewAsType(source, R.id.et_img_auth_code, "field 'etImgAuthCode'", EditText.class);
        target.ivImageAuthCode = finder.findRequiredViewAsType(source, R.id.iv_image_auth_code, "field 'ivImageAuthCode'", ImageView.class);
        target.etPhoneCode = finder.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        target.btnSendPhoneCode = finder.findRequiredViewAsType(source, R.id.btn_send_phone_code, "field 'btnSendPhoneCode'", Button.class);
        target.btnCofirmBind = finder.findRequiredViewAsType(source, R.id.btn_cofirm_bind, "field 'btnCofirmBind'", Button.class);
        target.llImageCodeZone = finder.findRequiredViewAsType(source, R.id.ll_imagecode_zone, "field 'llImageCodeZone'", LinearLayout.class);
        target.bangdingzhongDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.bangdingzhong);
        target.duigouDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.duigou);
        target.quanchachaDrw = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.quanchacha);
        // CountdownSubscriber subtracts each tick from this value to get the remaining wait shown
        // on the send button.
        target.codeWaitTime = res.getInteger(R.integer.code_wait_time);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or unbind after the target was cleared, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etBindPhoneNum = null;
        target.etImgAuthCode = null;
        target.ivImageAuthCode = null;
        target.etPhoneCode = null;
        target.btnSendPhoneCode = null;
        target.btnCofirmBind = null;
        target.llImageCodeZone = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
