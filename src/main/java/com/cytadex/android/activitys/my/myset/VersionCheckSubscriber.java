/*
 * Turns the result of the app update check into the version row of SettingsActivity. A successful
 * response whose upgradeFlag is not "none" shows a new-version notice in the primary color; every
 * other case, including errors, shows "V" plus the installed version name in the sub font color.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.DeviceUtils;

class VersionCheckSubscriber extends LogSubscriber<ResponseObject<AppUpdate>> {
    final SettingsActivity settingsActivity;

    VersionCheckSubscriber(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onNext(ResponseObject<AppUpdate> object) {
        handleVersionResponse(object);
    }

    public void handleVersionResponse(ResponseObject<AppUpdate> object) {
        if (object.success) {
            // Only the exact string "none" means there is no update; any other flag value counts
            // as an update.
            if (!object.result.upgradeFlag.equals("none")) {
                settingsActivity.mySettingVersion.setVersionInfo("发现新版本");
                settingsActivity.mySettingVersion.setVersionInfoColor(R.color.primary);
            } else {
                // For an installed version name of 2.1.0, the row reads V2.1.0.
                settingsActivity.mySettingVersion.setVersionInfo("V" + DeviceUtils.getVersionName(settingsActivity.getApplicationContext()));
                settingsActivity.mySettingVersion.setVersionInfoColor(R.color.font_sub);
            }
        } else {
            settingsActivity.mySettingVersion.setVersionInfo("V" + DeviceUtils.getVersionName(settingsActivity.getApplicationContext()));
            settingsActivity.mySettingVersion.setVersionInfoColor(R.color.font_sub);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs the base class handling first, then falls back to the installed version text.
        super.onError(e);
        settingsActivity.mySettingVersion.setVersionInfo("V" + DeviceUtils.getVersionName(settingsActivity.getApplicationContext()));
        settingsActivity.mySettingVersion.setVersionInfoColor(R.color.font_sub);
    }
}
