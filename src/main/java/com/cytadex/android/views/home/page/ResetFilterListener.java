/*
 * Click handler that clears the area filter by passing null to onAreaChanged, then closes the
 * confirm dialog.
 */
package com.cytadex.android.views.home.page;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {
    final MallHomePageFragment fragment;

    ResetFilterListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAreaChanged(null);
        fragment.confirmDialog.dismiss();
    }
}
