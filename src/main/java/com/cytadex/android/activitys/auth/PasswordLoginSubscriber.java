/*
 * Delivers a password login's outcome to LoginActivity. The dialog is handed to
 * ProgressSubscriber, and the activity is kept so success and failure can reach it.
 */
package com.cytadex.android.activitys.auth;

import android.app.Dialog;

import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

/**
 * Same pattern as the other login subscribers. Success goes to onLoginSuccess2, and failure toasts
 * the server's errorMsg.
 */
class PasswordLoginSubscriber extends ProgressSubscriber
{
    final LoginActivity activity;

    PasswordLoginSubscriber(LoginActivity activity, Dialog dialog)
    {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object result)
    {
        // The emitted object is cast to ResponseObject unchecked, and a different type throws
        // ClassCastException.
        handleResponse((ResponseObject) result);
    }


    public void handleResponse(ResponseObject<User> result)
    {
        // When success is false, the server's errorMsg is shown even if it is null or empty.
        if (result.success)
        {
            activity.onLoginSuccess2(result);
        }
        else
        {
            ToastUtils.showShort(activity, result.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        // super.onError runs first, then the Throwable's message is toasted.
        super.onError(e);
        ToastUtils.showShort(activity, e.getMessage());
    }
}
