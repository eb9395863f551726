/*
 * Shows a bottom sheet of share targets. ButterKnife routes their clicks to the OnClick methods,
 * and each method builds a UMeng ShareAction from shareData with shareListener as its callback.
 * ShareDialogListener reports the outcome. On success it calls requestCoupon, whose response goes
 * to ShareResultSubscriber and then to resultCallback. The public flags are shared with
 * ShareDialogListener.
 */
package com.cytadex.android.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.common.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends BaseDialog2 implements DialogInterface.OnDismissListener {
    public boolean weixinShareStarted;
    /**
     * Set by ShareDialogListener on error or cancel and cleared only by the two WeChat share
     * methods; while it is true, onResult treats nothing as a success.
     */
    public boolean shareFailedOrCancelled;
    public String dataId;
    Activity activity;
    UMShareAPI shareApi;
    ShareResultCallback resultCallback;
    private Unbinder unbinder;
    private Share shareData;
    private boolean sharing = false;
    /**
     * Created at field initialisation with a reference to this dialog, so every ShareAction
     * reports to the same listener.
     */
    private UMShareListener shareListener = new ShareDialogListener(this);

    /**
     * This constructor sets activity, which onCreate and buildShareAction use, and shareData,
     * which buildShareAction reads.
     */
    public ShareDialog(Activity activity, Share shareData, String dataId, ShareResultCallback resultCallback) {
        super(activity);
        this.activity = activity;
        this.shareData = shareData;
        this.dataId = dataId;
        this.resultCallback = resultCallback;
    }

    /**
     * Leaves activity, shareData, dataId and resultCallback unset.
     */
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so ShareDialogListener can check whether the QQ or WeChat app is installed.
        shareApi = UMShareAPI.get(activity);
        setContentView(R.layout.share_dialog);
        // Binding comes after setContentView so the share views exist when they are looked up.
        unbinder = ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        this.setOnDismissListener(this);

        // Runtime permission requests apply only from API 23 on; the result is not observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS)
                    .subscribe();
        }
    }

    private ShareAction buildShareAction() {
        UMImage image;
        // TextUtils.isEmpty is true for both null and "", so either falls back to the launcher
        // icon.
        if (!TextUtils.isEmpty(this.shareData.imageurl)) {
            image = new UMImage(this.activity, this.shareData.imageurl);//网络图片

        } else {
            image = new UMImage(this.activity, R.mipmap.ic_launcher);//资源文件
        }

        UMWeb web = new UMWeb(this.shareData.url);
        web.setTitle(this.shareData.title);
        web.setThumb(image);
        web.setDescription(this.shareData.text);
        // The platform is not set here; each caller sets it before calling share().
        return new ShareAction(activity)
                .withText(this.shareData.text)
                .withMedia(web)
                .setCallback(shareListener);
    }

    @OnClick(R.id.share_weixinimg)
    void onWeiXinShare() {
        buildShareAction()
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
        // Marks a WeChat share and clears the failure flag, so the next onResult counts as a
        // success.
        weixinShareStarted = true;
        shareFailedOrCancelled = false;
    }

    @OnClick(R.id.share_wxfriendimg)
    void onWeixinFriendShare() {
        buildShareAction()
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .share();
        weixinShareStarted = true;
        shareFailedOrCancelled = false;
    }

    @OnClick(R.id.share_qqimg)
    void onQQShare() {
        // Unlike the WeChat methods, this leaves both flags unchanged.
        buildShareAction().setPlatform(SHARE_MEDIA.QQ).share();
    }

    @OnClick(R.id.share_weiboimg)
    void onWeiboShare() {
        buildShareAction().setPlatform(SHARE_MEDIA.SINA).share();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @OnClick(R.id.share_canceltext_btn)
    void onDismissButtonClick() {
        dismiss();
    }

    /**
     * Called from ShareDialogListener.onResult. The request runs on the IO scheduler, and its
     * result is delivered on the main thread to ShareResultSubscriber.
     */
    final void requestCoupon() {
        ApiClient.getInstance()
                .getOrderService().shareGivingVoucher(this.dataId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareResultSubscriber(this));
    }

    /**
     * The null check covers calls made before onCreate has bound the views.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * ShareResultSubscriber calls this with true after a successful voucher response.
     */
    public interface ShareResultCallback {
        void onShareResult(boolean isHandleResult);
    }
}
