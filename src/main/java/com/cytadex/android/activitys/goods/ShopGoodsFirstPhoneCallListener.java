/*
 * Dials a number confirmed in the fragment's phone dialog. From API level M (23) on, it first
 * requests the phone-state and call permissions at runtime.
 */
package com.cytadex.android.activitys.goods;

import android.Manifest;
import android.os.Build;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.TelphoneDialog;

class ShopGoodsFirstPhoneCallListener implements TelphoneDialog.CallConfirmListener
{
    final ShopGoodsFirstFragment fragment;

    ShopGoodsFirstPhoneCallListener(ShopGoodsFirstFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCall(String phone)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // RxPermissions emits a single Boolean that is true only if both permissions are
            // granted, and ShopGoodsFirstPhonePermissionSubscriber dials only on true.
            RxPermissions requester = new RxPermissions(fragment.getActivity());
            requester.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE).subscribe(new ShopGoodsFirstPhonePermissionSubscriber(this, phone));
        }
        else
        {
            // Below API level M these permissions are granted at install time, so the call is
            // placed directly.
            AppUtils.callPhone(phone, fragment.getActivity());
        }
    }

}
