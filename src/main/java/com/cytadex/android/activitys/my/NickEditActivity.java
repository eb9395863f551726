/*
 * Edits either the nickname or the email of the current user, chosen by the integer extra
 * modify_item: 1111 means nickname and 2222 means email. onCreate sets the title and uses the
 * stored value, or a prompt, as the hint. The enter button validates the trimmed input, checks the
 * network and sends an update request whose result goes to NickEditUpdateSubscriber. The delete
 * button clears the field, and the text-change callback shows that button only while there is
 * text.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.user.UpdateUserInfoRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.ContainsEmojiEditText;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ValidationUtils;

import rx.android.schedulers.AndroidSchedulers;

public class NickEditActivity extends UDuiActivity {

    public static final String EDIT_RESULT_KEY = "NICK_EDIT_RESULT";
    static final String TAG = NickEditActivity.class.getSimpleName();
    @BindView(R.id.nick_edit_name)
    ContainsEmojiEditText nickEditName;
    @BindView(R.id.nick_edit_btn_delete)
    ImageView nickEditBtnDelete;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private User user;
    private int modifyItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nick_edit_activity);
        // A missing extra gives 0, which matches neither case. The title and hint are then left
        // unchanged, and submitEdit sends a request with no field set.
        modifyItem = getIntent().getIntExtra("modify_item", 0);

        // The stored user must be non-null for codes 1111 and 2222, because its getters are called
        // right away.
        user = (User) AppPrefs.getObject("CURRENT_USER_INFO");

        switch (modifyItem) {
            case 1111:
                title_bar.setTitleName("修改昵称");
                nickEditName.setHint(TextUtils.isEmpty(user.getNickname()) ? "请输入昵称" : user.getNickname());
                break;
            case 2222:
                title_bar.setTitleName("修改邮箱");
                nickEditName.setHint(TextUtils.isEmpty(user.getEmail()) ? "请输入邮箱" : user.getEmail());
                break;
            default:
                break;
        }

        title_bar.setOnBackClickListener(new NickEditCloseListener(this));
    }

    @OnClick(R.id.nick_edit_enter)
    public void onBtnEnterClick() {
        LogUtils.error("aaaaaaaaaallll",nickEditName.getText().toString());
        submitEdit(modifyItem);
    }

    private void submitEdit(int modifyItem) {
        UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
        // The value is trimmed before validation and before it is sent.
        String string = nickEditName.getText().toString().trim();

        switch (modifyItem) {
            case 1111:
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showShort(this, "昵称不能为空");
                    return;
                } else if (string.length() < 3 || string.length() > 12) {
                    ToastUtils.showShort(this, "昵称长度不正确");
                    return;
                }
                updateUserInfoRequest.setNickName(string);
                break;
            case 2222:
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showShort(this, "邮箱不能为空");
                    return;
                } else if (!ValidationUtils.isEmail(string)) {
                    ToastUtils.showShort(this, "邮箱格式不正确");
                    return;
                }
                updateUserInfoRequest.setEmail(string);

                break;
            default:
                break;
        }


        // The network is checked only after the input passes validation.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance()
                .getUserApi()
                .updateUserInfo(updateUserInfoRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NickEditUpdateSubscriber(this, modifyItem, string));

    }

    @OnClick(R.id.nick_edit_btn_delete)
    public void onBtnDeleteClick() {
        // Clearing the text also fires onEditTextChange, which hides this button.
        nickEditName.setText("");
    }

    @OnTextChanged(R.id.nick_edit_name)
    void onEditTextChange(CharSequence s, int start, int before, int count) {
        // Uses GONE rather than INVISIBLE, so the button frees its space when the field is empty.
        nickEditBtnDelete.setVisibility(!TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
