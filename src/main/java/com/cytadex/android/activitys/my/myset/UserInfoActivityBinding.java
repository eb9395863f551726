/*
 * Binds the user-info screen by storing eight views in the activity's fields. It attaches a
 * debounced listener to nine clickable views, and each listener calls its own handler method on
 * the activity. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners after nulling the activity fields. Build it once per view tree and unbind
 * it once.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.components.widget.MineItemView;

public class UserInfoActivityBinding<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only for unbind. Each of the view fields below plays the same role for one clickable
     * item.
     */
    private View nickView;

    private View sexView;

    private View emailView;

    private View birthdayView;

    private View phoneView;

    private View avatarView;

    private View editPassView;

    private View realNameView;

    private View shippingAddressView;

    public UserInfoActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.userInfoAvatar = finder.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", CircleImageView.class);
        // The real-name text view is looked up here as a field and again below by the same id for
        // its click listener.
        target.userInfoRealName = finder.findRequiredViewAsType(source, R.id.user_info_real_name, "field 'userInfoRealName'", TextView.class);
        // The nick field comes from user_info_btn_nick, but the nick click listener goes on
        // my_setting_btn_nick. Field and click target are therefore found by different ids.
        target.userInfoNick = finder.findRequiredViewAsType(source, R.id.user_info_btn_nick, "field 'userInfoNick'", MineItemView.class);
        view = finder.findRequiredView(source, R.id.my_setting_btn_nick, "method 'onBtnNickClick'");
        nickView = view;
        view.setOnClickListener(new UserInfoNickClickListener(this, target));
        // For items that are both a field and a click target, one findRequiredView call feeds both
        // the cast and the listener. castView throws if the view is not a MineItemView.
        view = finder.findRequiredView(source, R.id.my_mine_sex, "field 'userInfoSex' and method 'onBtnSexClicked'");
        target.userInfoSex = finder.castView(view, R.id.my_mine_sex, "field 'userInfoSex'", MineItemView.class);
        sexView = view;
        view.setOnClickListener(new UserInfoSexClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_mine_email, "field 'userInfoEmail' and method 'onBtnEmailClicked'");
        target.userInfoEmail = finder.castView(view, R.id.my_mine_email, "field 'userInfoEmail'", MineItemView.class);
        emailView = view;
        view.setOnClickListener(new UserInfoEmailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_mine_birthday, "field 'userInfoBrithday' and method 'onBtnBirthdayClicked'");
        target.userInfoBrithday = finder.castView(view, R.id.my_mine_birthday, "field 'userInfoBrithday'", MineItemView.class);
        birthdayView = view;
        view.setOnClickListener(new UserInfoBirthdayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.user_info_phone, "field 'userInfoPhone' and method 'onUserinfoPhoneClick'");
        target.userInfoPhone = finder.castView(view, R.id.user_info_phone, "field 'userInfoPhone'", MineItemView.class);
        phoneView = view;
        view.setOnClickListener(new UserInfoPhoneClickListener(this, target));
        // Avatar clicks come from user_info_avatar_btn, not from the avatar image bound above.
        view = finder.findRequiredView(source, R.id.user_info_avatar_btn, "method 'onBtnAvatarClick'");
        avatarView = view;
        view.setOnClickListener(new UserInfoAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_setting_btn_edit_pass, "method 'onBtnEditPassClick'");
        editPassView = view;
        view.setOnClickListener(new UserInfoEditPassClickListener(this, target));
        view = finder.findRequiredView(source, R.id.user_info_real_name, "method 'onBtnRealNameClick'");
        realNameView = view;
        view.setOnClickListener(new UserInfoRealNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_setting_btn_address, "method 'onBtnShippingAddressClick'");
        shippingAddressView = view;
        view.setOnClickListener(new UserInfoShippingAddressClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity fields are nulled first. Then each listener is removed and its view
        // reference dropped, so this binding keeps no views or listeners alive.
        target.title_bar = null;
        target.userInfoAvatar = null;
        target.userInfoRealName = null;
        target.userInfoNick = null;
        target.userInfoSex = null;
        target.userInfoEmail = null;
        target.userInfoBrithday = null;
        target.userInfoPhone = null;

        nickView.setOnClickListener(null);
        nickView = null;

        sexView.setOnClickListener(null);
        sexView = null;

        emailView.setOnClickListener(null);
        emailView = null;

        birthdayView.setOnClickListener(null);
        birthdayView = null;

        phoneView.setOnClickListener(null);
        phoneView = null;

        avatarView.setOnClickListener(null);
        avatarView = null;

        editPassView.setOnClickListener(null);
        editPassView = null;

        realNameView.setOnClickListener(null);
        realNameView = null;

        shippingAddressView.setOnClickListener(null);
        shippingAddressView = null;

        this.target = null;
    }
}
