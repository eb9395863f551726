/*
 * Dialog button listener with an empty click handler, so choosing this button runs no fragment
 * code.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MyCollectGoodFragment fragment;

    DialogCancelListener(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
