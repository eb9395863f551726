/*
 * Shows the audit status of the user's shop application and lets the user edit the application or
 * open an app store listing. onCreate starts an asynchronous status request, handled by
 * ShopApplyStatusCallback on the main thread, and reads an optional srcShopId extra. The edit
 * button copies the loaded shop details into a ShopNew, opens ShopApplyActivity with it in
 * shopApplyExtra, which puts that screen in reapply mode, and then closes this one.
 */
package com.cytadex.android.activitys.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.ShopNew;
import com.cytadex.domain.shop.ShopNewStatus;

import rx.android.schedulers.AndroidSchedulers;

public class ShopApplyStatusActivity extends UDuiActivity
{

    @BindView(R.id.shop_apply_status_text)
    TextView shopApplyStatusText;
    @BindView(R.id.shop_apply_status_remark)
    TextView shopApplyStatusRemark;
    @BindView(R.id.shop_apply_status_btn_edit)
    Button btnEdit;
    @BindView(R.id.shop_apply_status_btn_down)
    Button shopApplyStatusBtnDown;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    ShopNewStatus shopNewStatus;
    private String srcShopId;
    /**
     * True only when the caller passed srcShopId; it decides whether the edit flow carries an
     * inviting shop id.
     */
    public boolean hasSrcShopId = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_apply_status_activity);
        title_bar.setOnBackClickListener(new ShopApplyStatusCloseListener(this));
        // The status request runs on an io thread and reports on the main thread, so its result
        // cannot arrive before readIntentExtras below has run in this same onCreate.
        fetchShopStatus();
        readIntentExtras();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // R011 is reported with the current environment code on every resume, including returns
        // from other screens.
        StatisticsTracker.getInstance(this).trackEvent("R011",
                StatisticsTracker.getInstance(ShopApplyStatusActivity.this).getEvnCode(), null,
                false);
    }

    private void readIntentExtras()
    {
        if (getIntent().hasExtra("srcShopId"))
        {
            srcShopId = getIntent().getStringExtra("srcShopId");
            hasSrcShopId = true;
        }
    }

    private void fetchShopStatus()
    {
        if (!AppUtils.isNetworkAvailable(this, false))
        {
            ToastUtils.showReplacing(this, "无网络连接");
        }
        else
        {
            ApiClient.getInstance().getShopApi().getShopAuditStatus()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopApplyStatusCallback(this, new LoadingDialog(this)));
        }
    }

    @OnClick({R.id.shop_apply_status_btn_edit, R.id.shop_apply_status_btn_down})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.shop_apply_status_btn_edit:
                Intent intent = new Intent(this, ShopApplyActivity.class);
                ShopNew sn = new ShopNew();
                // If no status has been loaded, an empty ShopNew is still sent, so
                // ShopApplyActivity opens in reapply mode with blank fields.
                if (shopNewStatus != null && shopNewStatus.shopDto != null)
                {
                    sn.street = shopNewStatus.shopDto.street;
                    sn.telephone = shopNewStatus.shopDto.telephone;
                    sn.regionId = shopNewStatus.shopDto.regionId;
                    sn.mobile = shopNewStatus.shopDto.mobile;
                    if (!TextUtils.isEmpty(shopNewStatus.circleName))
                    {
                        sn.circleName = shopNewStatus.circleName;
                    }
                    sn.contact = shopNewStatus.shopDto.contact;
                    sn.lat = shopNewStatus.shopDto.lat;
                    sn.lng = shopNewStatus.shopDto.lng;
                    sn.certImg = shopNewStatus.shopDto.certImg;
                    sn.name = shopNewStatus.shopDto.name;
                    // shopId goes through its decimal string, so Integer.valueOf throws if the
                    // value lies outside int range.
                    if (shopNewStatus.shopDto.shopId != null)
                    {
                        sn.shopId = Integer.valueOf("" + shopNewStatus.shopDto.shopId);
                    }
                    // The server's inviteShopId takes precedence; srcShopId is the fallback and
                    // must parse as an integer.
                    if (hasSrcShopId)
                    {
                        if (shopNewStatus.inviteShopId != null)
                        {
                            sn.invitationShopId = shopNewStatus.inviteShopId;
                        }
                        else
                        {
                            sn.invitationShopId = Integer.valueOf(srcShopId);
                        }
                    }
                    else
                    {
                        // Without a srcShopId extra, no invitation is sent, even if the server
                        // reported one.
                        sn.invitationShopId = null;
                    }
                }
                intent.putExtra(ShopApplyActivity.shopApplyExtra, sn);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from the form
                // does not return to the old status.
                finish();
                break;
            case R.id.shop_apply_status_btn_down:
                Uri uri = Uri.parse("market://details?id=com.example.merchant");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the store listing open in its own task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 272, RESULT_OK reloads the status; any other result closes the screen.
        if (requestCode == 272)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                fetchShopStatus();
            }
            else
            {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected boolean isBundingPhoneAuth()
    {
        return true;
    }
}
