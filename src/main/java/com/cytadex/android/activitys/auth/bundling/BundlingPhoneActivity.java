/*
 * Asks the user for a phone number to bind to the account and hands it to
 * BundlingPhoneTwoActivity, which sends and checks the SMS code. The number field drives the
 * visibility of the delete icon and whether the next button is enabled. Clicks on the delete icon,
 * the next button and the skip text all arrive in onItemClick through listeners that
 * BundlingPhoneActivityUnbinder attaches. The header also shows the stored avatar and nickname
 * from AppPrefs.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.callback.AuthListener;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.CircleImageView;
import com.cytadex.util.AppPrefs;

public class BundlingPhoneActivity extends UDuiActivity {
    private static String pendingPhone;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.register_phone_btn_del)
    ImageView btnPhoneDel;
    @BindView(R.id.register_btn_next)
    Button btnEnter;
    @BindView(R.id.next_time)
    TextView nextTime;
    @BindView(R.id.user_info_avatar)
    CircleImageView userInfoAvatar;
    @BindView(R.id.uers_nikename)
    TextView uersNikename;
    public static AuthListener  authListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundling_phone);
        // The title bar's back arrow finishes this screen, so the user leaves with no phone bound,
        // the same as tapping skip.
        title_bar.setOnBackClickListener(new PhoneActivityBackListener(this));
        loadAvatar();
        // An empty stored nickname is replaced by a fixed sample name, so the label is never
        // blank.
        uersNikename.setText(AppPrefs.getNickName().equals("") ? "示例用户" : AppPrefs.getNickName());

    }

    @OnTextChanged(R.id.register_et_phone)
    void isEnabledBtnEnter(CharSequence source, int start, int count,
                           int after) {
        // The delete icon checks the untrimmed text but the next button checks the trimmed text.
        // With input "  ", the icon shows and the next button stays disabled.
        btnPhoneDel.setVisibility(TextUtils.isEmpty(registerEtPhone.getText()) ? View.INVISIBLE
                : View.VISIBLE);
        btnEnter.setEnabled(!TextUtils.isEmpty(registerEtPhone.getText().toString().trim()));
    }

    @OnClick({R.id.register_phone_btn_del, R.id.register_btn_next,R.id.next_time})
    void onItemClick(View view) {
        switch (view.getId()) {
            // Tapping the delete icon clears the phone field.
            case R.id.register_phone_btn_del:
                registerEtPhone.setText("");
                break;
            case R.id.register_btn_next://跳到下一页面，输入验证码
               // The whole untrimmed text must match: an optional 0, 86 or 17951 prefix, a
               // three-digit block from the listed set, then exactly eight digits. For example,
               // "13800000000" passes (138 plus 8 digits), while "12000000000" or a number with a
               // trailing space fails and shows a toast.
               if(!registerEtPhone.getText().toString().matches("^(0|86|17951)?(121|13[0-9]|15[012356789]|16[0-9]|18[0-9]|14[57]|17[0-9]|19[0-9])[0-9]{8}$")){
                   ToastUtils.showShort(this, "请输入正确的手机号码！");
               }else{
                   Intent intent = new Intent(this,BundlingPhoneTwoActivity.class);
                   // The key "phoneNumber" must match the one BundlingPhoneTwoActivity reads in
                   // onCreate.
                   intent.putExtra("phoneNumber",registerEtPhone.getText().toString());
                   startActivity(intent);
                   // Finishing here means back on the code screen does not return to this one.
                   finish();
               }
                break;
            case R.id.next_time://跳过绑定手机
                this.finish();
                break;
            default:
                break;
        }
    }

    private void loadAvatar() {
        int defaultHeadDrawable = R.drawable.avatar_default1;
        // With a stored head-picture URL, Glide loads it over a placeholder. A failed load falls
        // back to the stored default picture id, or to avatar_default1 when that id is 0.
        if (!android.text.TextUtils.isEmpty(AppPrefs.getHeadPic())) {
            String url = AppPrefs.getHeadPic();
            Glide.with(this).load(url).placeholder(R.mipmap.avatar_default)
                    .dontAnimate().error(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : defaultHeadDrawable)
                    .centerCrop().into(userInfoAvatar);
        } else {
            // With no URL, the same default choice is loaded directly as a drawable resource.
            Glide.with(this).load(Integer.valueOf(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : defaultHeadDrawable)).dontAnimate().into(userInfoAvatar);
        }
    }

}
