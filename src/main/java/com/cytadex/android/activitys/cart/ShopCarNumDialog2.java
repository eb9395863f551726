/*
 * Wraps an Android Dialog that shows a quantity picker, a hint line and two buttons with default
 * cancel and confirm labels. The constructor inflates the layout and finds its views once, and the
 * setters then change labels, hint text and button handlers, each returning the same instance for
 * chaining. show() puts a fallback handler on any button that was never given one, so real
 * handlers must be set before show() to take the place of that fallback.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.widget.ShopCarNumberView;

public class ShopCarNumDialog2 {

    private Dialog dialog;
    private Button leftButton;
    private Button rightButton;
    private TextView extraHint;
    private TextView DialogHintView;
    /**
     * Recorded so show() can tell whether a button still lacks a handler.
     */
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private View.OnClickListener dissmisslistener;
    /**
     * Fallback handler that show() puts on each button left without its own handler.
     */
    private View.OnClickListener dissmissTapListener = new CartDismissClickListener(this);
    private ShopCarNumberView number ;

    public ShopCarNumDialog2(Context context) {
        super();
        initView(context);
    }

    private void initView(Context context) {
        dialog = new Dialog(context,R.style.DefaultDialog);
        View view = View.inflate(context, R.layout.dialog_shopcar_num, null);
        leftButton = (Button) view.findViewById(R.id.button_left);
        // Default labels, which setCancelText and setConfirmText can replace.
        leftButton.setText("取消");
        rightButton = (Button) view.findViewById(R.id.button_right);
        rightButton.setText("确定");
        // Looked up on the inflated view, so these lookups work both before and after
        // setContentView.
        DialogHintView = (TextView) view.findViewById(R.id.hint_1);
        dialog.setContentView(view);
        number = (ShopCarNumberView) view.findViewById(R.id.shopcar_num);
        // Back press and taps outside also close the dialog, so neither button handler runs in
        // those cases.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置左侧按钮文字
     * @param str
     * @return
     */
    public ShopCarNumDialog2 setCancelText(String str) {
        if (null != leftButton) {
            leftButton.setText(str);
        }
        return this;
    }

    /**
     * 设置右侧按钮文字
     * @param str
     * @return
     */
    public ShopCarNumDialog2 setConfirmText(String str) {
        if (null != rightButton) {
            rightButton.setText(str);
        }
        return this;
    }

    /**
     * 设置提示内容
     * @param hint
     * @return
     */
    public ShopCarNumDialog2 setHintText(String hint) {
        if (null != DialogHintView) {
            // A null or empty hint hides the line with GONE, which also frees its space; otherwise
            // the line is shown with the text.
            if (TextUtils.isEmpty(hint)) {
                DialogHintView.setVisibility(View.GONE);
            } else {
                DialogHintView.setVisibility(View.VISIBLE);
                DialogHintView.setText(hint);
            }
        }
        return this;
    }

    /**
     * 设置额外提示内容
     * @param str
     * @return
     */
    public ShopCarNumDialog2 setExtraText(String str) {
        if (null != extraHint) {
            if (TextUtils.isEmpty(str)) {
                extraHint.setVisibility(View.GONE);
            } else {
                extraHint.setVisibility(View.VISIBLE);
                extraHint.setText(str);
            }
        }
        return this;
    }

    /**
     * 设置取消按钮点击事件
     */
    public ShopCarNumDialog2 setCancelListener(View.OnClickListener listener) {
        this.leftListener = listener;
        // No null check here: initView already called setText on both buttons, so a missing button
        // would have failed in the constructor.
        leftButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置确认按钮的点击事件
     */
    public ShopCarNumDialog2 setConfirmListener(View.OnClickListener listener) {
        this.rightListener = listener;
        // Replaces whatever handler is on the button, including a fallback that an earlier show()
        // put there.
        rightButton.setOnClickListener(listener);
        return this;
    }

    /* 获取dialog */
    public Dialog getDialog() {
        return  dialog;
    }

    /* 是否显示 */
    public boolean isShowing() {
        // False when there is no dialog, rather than throwing.
        return dialog != null ? dialog.isShowing() : false;
    }

    /* 显示 */
    public void show() {
        if(dialog!=null){
            // Only buttons with no recorded handler get the fallback; because setCancelListener
            // records it, a later show() leaves it in place.
            if (leftListener == null) {
                setCancelListener(dissmissTapListener);
            }
            if (rightListener == null) {
                setConfirmListener(dissmissTapListener);
            }
            // Calling show() on a visible dialog does not show it a second time.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            } // end of if
        }
    } // end of show()

    /* 销毁 */
    public void dismiss() {
        // Calling this while the dialog is hidden does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    } // end of dismiss()
}
