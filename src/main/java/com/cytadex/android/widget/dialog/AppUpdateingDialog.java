/*
 * Shows download progress for an app update. Unlike dialogs that bind in onCreate, the constructor
 * inflates the layout and binds the views immediately, so the listener setters and updateProgress
 * work before show is called. A mandatory update hides both the cancel and the background-install
 * buttons, and the dialog can never be cancelled by back press or an outside touch. Every
 * dismissal, including a tap on the progress text, also fires a checkLottery request whose result
 * is handed to a LotteryResultSubscriber.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @description 升级下载弹出框
 */

public class AppUpdateingDialog extends BaseDialog2 {
    @BindView(R.id.app_updateing_progress)
    ProgressBar appUpdateingProgress;
    @BindView(R.id.app_updateing_text)
    TextView appUpdateingText;
    @BindView(R.id.app_updateing_btn_cancel)
    Button appUpdateingBtnCancel;
    @BindView(R.id.app_updateing_btn_enter)
    Button appUpdateingBtnEnter;
    Unbinder unbinder;
    public AppUpdateingDialog(Context context, AppUpdate update) {
        super(context);
        setContentView(R.layout.app_updateing_dialog);
        unbinder = ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // upgradeFlag is dereferenced directly here, so it must be non-null; with "must" no button
        // is left, and a tap on the progress text is the only way to close the dialog.
        if (update.upgradeFlag.equals("must")){
            appUpdateingBtnCancel.setVisibility(View.GONE);
            appUpdateingBtnEnter.setVisibility(View.GONE);
        }else {
            appUpdateingBtnCancel.setVisibility(View.VISIBLE);
            appUpdateingBtnEnter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    /**
     * 取消升级按钮事件
     * @param listener
     */
    public void setCancelListener(View.OnClickListener listener){
        appUpdateingBtnCancel.setOnClickListener(listener);
    }
    /**
     * 在后台安装事件
     * @param listener
     */
    public void setEnterListener(View.OnClickListener listener){
        appUpdateingBtnEnter.setOnClickListener(listener);
    }

    /**
     * 显示下载进度
     * @param current
     * @param total
     */
    public void updateProgress(int current,int total){
        // Both values are scaled to kilobytes by integer division before reaching the bar, while
        // the text shows the raw byte counts; e.g. current 524288 and total 1048576 give progress
        // 512 of max 1024 and the text 50% followed by 524288/1048576.
        appUpdateingProgress.setProgress(current / 1024);
        appUpdateingProgress.setMax(total / 1024);
        appUpdateingText.setText((int) ((double)current/total*100)+"%    "+current +"/"+total);

    }

    @OnClick(R.id.app_updateing_text)
    public void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window has closed and on every dismissal path, so any call to dismiss
        // also sends the request below.
        requestUpdateInfo(getContext());
    }

    public void unbindViews() {
        if(unbinder != null){
            unbinder.unbind();
        }
    }
    public void requestUpdateInfo(Context context) {

        final long userId = AppPrefs.getCurrentUserId();
        Log.e("userId", "" + userId);
        // The request runs on the io scheduler, and its result arrives on the main thread at a
        // subscriber that holds this dialog, the current user id and the context.
        ApiClient.getInstance().getActivityApi().checkLottery("ZKJ")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryResultSubscriber(this,userId,context));
    }
}
