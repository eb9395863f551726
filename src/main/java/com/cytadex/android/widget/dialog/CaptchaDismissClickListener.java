/*
 * Confirm-button listener that only dismisses the captcha dialog; CaptchaDialog installs it when
 * no other confirm listener was set.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

class CaptchaDismissClickListener implements View.OnClickListener {
    final CaptchaDialog dialog;
    CaptchaDismissClickListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
