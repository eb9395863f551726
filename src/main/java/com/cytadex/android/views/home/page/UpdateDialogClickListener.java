/*
 * Click handler for the update dialog that first dismisses and drops the fragment's dialog when
 * upgradeFlag is "must". It then opens the new-person dialog and requests the lottery when their
 * first-run flags are still set, and both can happen on the same click.
 */
package com.cytadex.android.views.home.page;

import android.view.View;

import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class UpdateDialogClickListener implements View.OnClickListener {
    final MallHomePageFragment fragment;
    final AppUpdate update;

    UpdateDialogClickListener(MallHomePageFragment fragment, AppUpdate update) {
        this.fragment = fragment;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        // Comparing from the literal keeps a null upgradeFlag false instead of throwing.
        if ("must".equals(update.upgradeFlag)) {
            if ((fragment.updateDialog != null)) {
                fragment.updateDialog.dismiss();
                fragment.updateDialog = null;
            }
        }
        if(AppPrefs.isInstallFirst()){
            fragment.showNewPersonDialog();
        }
        if (AppPrefs.isRunningFirst()) {
            fragment.requestLottery(fragment.getActivity());
        }
    }
}
