/*
 * A phone number entry that switches between a read-only display and an edit field, with a button
 * that clears the field. The finish button's label holds the mode. Tapping it while it reads 修改手机号
 * opens editing and copies the shown number into the field; otherwise the edited text is copied
 * back to the display. The views and the click and text handlers are wired by ButterKnife.bind in
 * initView.
 */
package com.cytadex.android.widget.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytadex.android.R;

public class PhoneInputView extends RelativeLayout {

    @BindView(R.id.phone_input_text)
    EditText phoneInputText;
    @BindView(R.id.phone_input_btn_delete)
    ImageView phoneInputBtnDelete;
    @BindView(R.id.phone_input_phone)
    TextView phoneInputPhone;
    @BindView(R.id.phone_input_phone_layout)
    RelativeLayout phoneInputPhoneLayout;
    @BindView(R.id.phone_input_btn_finish)
    TextView btnFinish;

    public PhoneInputView(Context context) {
        super(context);
        initView();
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhoneInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhoneInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.phone_input_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Writes both the edit field and the displayed number.
     */
    public void setPhone(String phone){
        phoneInputText.setText(phone);
        phoneInputPhone.setText(phone);
    }

    public String getPhone() {
        // Reads the edit field. It matches the display after setPhone or after finishing an edit,
        // but during editing it returns the unconfirmed text.
        return phoneInputText.getText().toString();
    }

    @OnClick(R.id.phone_input_btn_finish)
    public void onBtnFinishClick(View view) {
        // The mode comes from the tapped view's label, so any label other than 修改手机号 closes
        // editing; showEditMode swaps the label, which makes the button alternate.
        showEditMode("修改手机号".equals(((TextView) view).getText().toString()));

    }

    private void showEditMode(boolean editMode) {
        if (editMode) {
            phoneInputPhone.setVisibility(GONE);
            phoneInputPhoneLayout.setVisibility(VISIBLE);
            // Overwrites the field with the displayed number, so text left from an earlier edit is
            // replaced; the text watcher then shows or hides the delete button.
            phoneInputText.setText(phoneInputPhone.getText());
            btnFinish.setText("完成");
        } else {
            phoneInputPhoneLayout.setVisibility(GONE);
            phoneInputPhone.setVisibility(VISIBLE);
            btnFinish.setText("修改手机号");
            // Copies the edited text back so that it becomes the displayed number.
            phoneInputPhone.setText(phoneInputText.getText());
        }
    }

    @OnTextChanged(R.id.phone_input_text)
    void onPhoneChange(CharSequence text, int start, int before, int count) {
        // Follows the resulting length of the text.
        // The button is shown while text exists and hidden when the field is empty.
        phoneInputBtnDelete.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    @OnClick(R.id.phone_input_btn_delete)
    void onBtnDeleteClick(View view) {
        // Empties the field; the text watcher then sees length 0 and hides this button.
        phoneInputText.setText("");
    }

}
