/*
 * Dismiss handler that clears the install-first flag in AppPrefs, however the dialog is closed;
 * UpdateDialogClickListener checks isInstallFirst before showing the new-person dialog.
 */
package com.cytadex.android.views.home.page;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class PopupDismissListener implements DialogInterface.OnDismissListener {
    final MallHomePageFragment fragment;

    PopupDismissListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppPrefs.setInstallFirst(false);
    }
}
