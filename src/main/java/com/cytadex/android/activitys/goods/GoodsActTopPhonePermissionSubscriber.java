/*
 * Receives the runtime permission result for a phone call and dials the stored number with the
 * fragment's context only when permission was granted. Completion and errors are ignored.
 */
package com.cytadex.android.activitys.goods;

import com.cytadex.android.common.AppUtils;

import rx.Subscriber;

class GoodsActTopPhonePermissionSubscriber extends Subscriber<Boolean>
{
    final GoodsActTopPhoneCallListener listener;
    final String phone;

    GoodsActTopPhonePermissionSubscriber(GoodsActTopPhoneCallListener listener, String phone)
    {
        this.listener = listener;
        this.phone    = phone;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable e)
    {
    }

    @Override
    public void onNext(Boolean granted)
    {
        dialPhone(granted);
    }


    public void dialPhone(Boolean permission)
    {
        // A false result does nothing, so a denied request ends with no call and no message to the
        // user.
        if (permission)
        {
            AppUtils.callPhone(phone, listener.fragment.getContext());
        }
    }
}
