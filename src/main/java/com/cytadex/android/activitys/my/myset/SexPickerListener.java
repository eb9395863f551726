/*
 * Receives the index chosen in a picker dialog. It shows "女神" on the sex item for 0 or "男神" for 1,
 * then asks the activity to save the choice.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.widget.dialog.PhotoPickerDialog;

class SexPickerListener implements PhotoPickerDialog.PhotoSourceListener {
    final UserInfoActivity activity;

    SexPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSourceSelected(int which) {

        switch (which) {
            case 0:
                activity.userInfoSex.setVersionInfo("女神");
                break;
            case 1:
                activity.userInfoSex.setVersionInfo("男神");
                break;
            default:
                break;
        }
        // This runs for every index, including any index the switch leaves unlabelled.
        activity.updateSex(which);
    }
}
