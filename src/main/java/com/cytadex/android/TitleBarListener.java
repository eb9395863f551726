/*
 * Turns title-bar actions into navigation from the given activity: scan, city location (for a
 * result), search with an optional default text, and a service-hotline dialog. The dialog's
 * confirmation goes through ServiceCallConfirmListener. The back-home action does nothing here.
 */
package com.cytadex.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.search.SearchActivity;
import com.cytadex.android.views.CaptureActivity;
import com.cytadex.android.views.CityLocationActivity;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.components.titlebar.TitleBar;

public class TitleBarListener implements TitleBar.TitleBarProvider {

    /**
     * Package-private so that ServiceCallConfirmListener and CallPermissionSubscriber can reach
     * the activity to place the call.
     */
    Activity activity;

    public TitleBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanClick(View view) {
        this.activity.startActivity(new Intent(this.activity, CaptureActivity.class));
    }

    @Override
    public void onLocationClick(View view) {
        // Request code 0x106 (262 in decimal) is how the activity's onActivityResult recognizes
        // the result of this screen.
        this.activity.startActivityForResult(new Intent(this.activity, CityLocationActivity.class), 0x106);
    }

    @Override
    public void onSearchBoxClickWithText(View view, int type, String defaultString) {
        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("SEARCH_TYPE", type);
        // Only this variant passes a default search text; onSearchBoxClick sends the type alone.
        intent.putExtra("SEARCH_INFO_DEFAULT", defaultString);
        this.activity.startActivity(intent);
    }

    @Override
    public void onSearchBoxClick(View view, int type) {
        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("SEARCH_TYPE", type);
        this.activity.startActivity(intent);
    }

    @Override
    public void onBackHomeClick(View view) {
    }

    @Override
    public void onServiceClick(View view) {
        TelphoneDialog telphoneDialog = new TelphoneDialog(
                activity,
                activity.getResources().getString(R.string.service_number),
                new ServiceCallConfirmListener(this));
        telphoneDialog.show();
    }
}
