/*
 * Dialog button listener that passes the text given at construction to the fragment's
 * cancellCollect when clicked. The dialog and the button index are ignored.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MyCollectGoodFragment fragment;
    final String text;

    DialogConfirmListener(MyCollectGoodFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.cancellCollect(text);

    }
}
