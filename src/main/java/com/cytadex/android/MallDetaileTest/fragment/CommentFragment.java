/*
 * Shows the comment page: a text view filled from HTML and a SelectSpecificationsLayout whose
 * second child opens a full-screen dialog. onCreateView binds the views with ButterKnife and then
 * wires the listeners. The specs button listener calls the layout's open() and then
 * showSpecsDialog, and the dialog's dismiss listener calls close(), so each shown dialog pairs one
 * open animation with one close. A single instance is cached in a static field and handed out by
 * getInstance until that instance is destroyed.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.MallDetaileTest.widget.SelectSpecificationsLayout;
import com.cytadex.android.R;

public class CommentFragment extends Fragment{

    /**
     * Cached instance returned by getInstance; onDestroy clears it only when the fragment being
     * destroyed is this one, so a later call builds a fresh fragment.
     */
    private static CommentFragment sInstance = null;
    @BindView(R.id.SSLayout)
    SelectSpecificationsLayout mSelectSFLayout;
    @BindView(R.id.comment)
    TextView comment;

    public static CommentFragment getInstance() {
        if (sInstance == null) {
            sInstance = new CommentFragment();
        }
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment,container,false);
        // Binding must come before setupListeners, which reads mSelectSFLayout and comment; in the
        // other order both are still null and the listener setup throws.
        ButterKnife.bind(this,rootView);
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sInstance == this) {
            sInstance = null;
        }
    }
    private void setupListeners(){

        // secondView is the layout's second child, captured in its onFinishInflate.
        mSelectSFLayout.secondView.setOnClickListener(new SpecsButtonClickListener(this));
        String s = " <p >领取时限：        " +
        "<span style='display: inline-block; width:25px; height:30px; background-color:#666; text-align: center; line-height: 30px; color:white; border-radius: 4px;'>23</span>        " +
        "<i style='font-style: normal'>:</i>        " +
        "<span style='display: inline-block; width:25px; height:30px; background-color:#666; text-align: center; line-height: 30px; color:white; border-radius: 4px;'>23</span>        " +
        "<i style='font-style: normal'>:</i>        " +
        "<span style='display: inline-block; width:25px; height:30px; background-color:#666; text-align: center; line-height: 30px; color:white; border-radius: 4px;'>23</span>    " +
        "</p>";
        comment.setText(Html.fromHtml(s));
        comment.setText(Html.fromHtml("<font style='display: inline-block; width:25px; height:30px; background-color:#666; text-align: center; line-height: 30px; color:white; border-radius: 4px;'>你好</font>"));
        comment.setOnClickListener(new CommentTextClickListener(this));
    }
    final void showSpecsDialog(){
        // A new Dialog is built on every call, and each one gets its own dismiss listener.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View contentView = View.inflate(getActivity(),  R.layout.activity_dialog, null);
        dialog.setContentView(contentView);
        // 同样的设置为点击外部的时候让Dialog取消
        dialog.setCanceledOnTouchOutside(true);
        // 设置点击返回键的时候同样让Dialog取消
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.dialog_animation);
        //设置Dialog弹框显示的位置
        window.setGravity(Gravity.CENTER);
        //设置Dialog窗口背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both values are MATCH_PARENT, so the dialog fills the window's width and height.
        int[] getSize = {ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT};
        //将Dialog宽高传入
        lp.width = getSize[0];
        lp.height = getSize[1];
        window.setAttributes(lp);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // Dismissing by the back key or an outside touch runs SpecsDismissListener, which starts
        // the layout's close animation.
        dialog.setOnDismissListener(new SpecsDismissListener(this));
    }
}
