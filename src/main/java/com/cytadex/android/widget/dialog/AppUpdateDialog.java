/*
 * Shows an app update prompt and decides whether its main button should start a download or
 * install a package that is already on the device. The caller builds it with two click listeners
 * and must pass the AppUpdate through setUpdate before showing it, because onCreate reads the
 * upgrade flag and the version description from it. updateButtonState compares the file udui.apk
 * in the download directory with the ApkDetail stored in AppPrefs, deletes files that cannot be
 * matched, and records the result as a Boolean tag on the update button. Each button dismisses the
 * dialog and then hands the clicked view to its listener.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.common.ApkDetail;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class AppUpdateDialog extends BaseDialog2 {

    @BindView(R.id.dialog_title)
    TextView appDialogTitle;
    @BindView(R.id.app_update_btn_update)
    Button app_update_btn_update;
    @BindView(R.id.app_update_btn_cancel)
    Button btnCancel;
    @BindView(R.id.app_update_remark)
    TextView appUpdateRemark;
    private Unbinder unbinder;


    private AppUpdate update;

    /**
     * Works before or after onCreate: the bound views are non-null only after binding, so a late
     * call refreshes the button state at once, while an early call leaves that to onCreate.
     */
    public void setUpdate(AppUpdate update) {
        this.update = update;
        if (app_update_btn_update != null && appDialogTitle != null) {
            updateButtonState();
        }
    }

    private View.OnClickListener updateListener;
    private View.OnClickListener cancelListener;

    public AppUpdateDialog(Context context, View.OnClickListener updateListener, View.OnClickListener cancelListener) {
        super(context);
        this.updateListener = updateListener;
        this.cancelListener = cancelListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_dialog);
        unbinder = ButterKnife.bind(this);
        applyWindowLayout();
        // A "must" flag makes the update mandatory, so only the update button is left visible.
        if ("must".equals(update.upgradeFlag)) {
            btnCancel.setVisibility(View.GONE);
            app_update_btn_update.setText("立即更新");
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        // These apply in both cases, so back press and outside taps never close the dialog and
        // only the buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LogUtils.debug("MainActivity", update.versionDetailDto.desc);
        String s = update.versionDetailDto.desc;
        // The regex matches a literal backslash followed by n, so a description holding the two
        // characters backslash and n between "a" and "b" is shown as "a", a line break, then "b".
        String regEx = "\\\\n";
        String temp = s.replaceAll(regEx, "\n");
        appUpdateRemark.setText(temp);
        if (app_update_btn_update != null && appDialogTitle != null) {
            updateButtonState();
        }
    }

    private void  updateButtonState()  {
        try {
            // Only this fixed file name is checked; the stored ApkDetail records which version and
            // total byte size that file should have.
            File file = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
            if(!file.exists()) {
                //说明手机上没有该文件
                AppPrefs.putObject("apkDetail", null);
                app_update_btn_update.setText("立即更新");
                btnCancel.setText("以后再说");
                app_update_btn_update.setTag(false);
            } else {
                //说明手机上有该文件
                ApkDetail apkDetail = (ApkDetail)AppPrefs.getObject("apkDetail");
                //判断下载下来的文件是否可用
                if (apkDetail != null) {
                    // The file counts as ready only when its version matches the offered version
                    // and its length equals the recorded total, e.g. 10485760 bytes on disk
                    // against a recorded 10485760. A shorter partial file sets the tag to false
                    // but is not deleted.
                    if (apkDetail.getVersion().equals(update.versionDetailDto.version)) {
                        //判断手机上的文件大小是否完整
                        if(file.length() == apkDetail.getFileTotalSize()) {
                            app_update_btn_update.setTag(true);        //文件完整,则给按钮添加一个标记,true 为已下载!
                        } else {
                            //说明手机上只有个不完整的文件
                            app_update_btn_update.setTag(false);
                        }
                    } else {
                        if (file.exists()) {
                            boolean deleted = file.delete();      //版本不同,则删除旧文件
                            if (!deleted) {
                                LogUtils.error("MUID...", "文件删除失败！");
                            }

                        }
                        // A different version means the file on disk belongs to an older offer, so
                        // the record is dropped along with it.
                        AppPrefs.putObject("apkDetail", null);
                        app_update_btn_update.setTag(false);
                    }
                } else {
                    // A file with no stored detail cannot be checked against anything, so it is
                    // deleted and the record cleared.
                    if (file.exists()) {
                        boolean deleted = file.delete();
                        if (!deleted) {
                            LogUtils.error("MUID...", "文件删除失败！");
                        }
                    }
                    AppPrefs.putObject("apkDetail", null);
                    app_update_btn_update.setTag(false);
                }
                // Every branch above sets the tag, so this cast never sees null; the same tag can
                // be read by the update listener from the view it receives.
                if ((Boolean)app_update_btn_update.getTag()) {
                    app_update_btn_update.setText("安装");                   //已下载完整文件,则修改按钮的显示文字
                    btnCancel.setText("取消");
                } else {
                    app_update_btn_update.setText("立即更新");
                    btnCancel.setText("以后再说");
                }
            }
        }
        catch (FileNotFoundException e)  {
            // The File calls do not throw FileNotFoundException, so it can only come from the
            // StorageUtils or AppPrefs calls; the fallback offers a fresh download.
            e.printStackTrace();
            //说明手机上没有该文件,则修改按钮的显示文字
            app_update_btn_update.setText("立即更新");
            btnCancel.setText("以后再说");
            app_update_btn_update.setTag(false);
        }
    }


    @OnClick(R.id.app_update_btn_update)
    public void onBtnUpdateClick(View v) {
        // Dismisses before calling back, so the listener runs once the dialog is closed; with a
        // null listener the click only closes it.
        dismiss();
        if (updateListener != null) {
            updateListener.onClick(v);
        }
    }

    @OnClick(R.id.app_update_btn_cancel)
    public void onBtnCancelClick(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    /**
     * Must only be called after onCreate, since that is where unbinder is assigned.
     */
    public void unbindViews() {
        unbinder.unbind();
    }
}
