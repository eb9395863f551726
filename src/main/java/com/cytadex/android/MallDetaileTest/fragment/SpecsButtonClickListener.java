/*
 * Handles the specs button: it starts the layout's open animation first and then shows the
 * fragment's full-screen dialog over it.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.view.View;

final class SpecsButtonClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    SpecsButtonClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.mSelectSFLayout.open();
        this.fragment.showSpecsDialog();
    }
}
