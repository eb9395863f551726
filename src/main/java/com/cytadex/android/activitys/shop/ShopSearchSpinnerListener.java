/*
 * Reacts to the title bar's choice spinner. Position 0 sets the search box hint to local shops and
 * logs event P006; any other position sets it to local goods and logs P003. It reaches the
 * activity through the ShopSearchTextWatcher that created it.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.common.StatisticsTracker;

class ShopSearchSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ShopSearchTextWatcher watcher;

    ShopSearchSpinnerListener(ShopSearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            watcher.activity.searchInput.setHint("搜本地商家");
            StatisticsTracker.getInstance(watcher.activity).trackEvent("P006", StatisticsTracker.getInstance(watcher.activity).getEvnCode(), null, false);

        } else {
            watcher.activity.searchInput.setHint("搜本地商品");
            StatisticsTracker.getInstance(watcher.activity).trackEvent("P003", StatisticsTracker.getInstance(watcher.activity).getEvnCode(), null, false);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
