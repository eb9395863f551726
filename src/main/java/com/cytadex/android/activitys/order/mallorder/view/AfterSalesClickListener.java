/*
 * Opens the after-sales list screen when its view is clicked: it starts AfterSalesListActivity
 * from the held MineOrdersActivity, then calls that activity's animRightToLeft right after the
 * start.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.order.AfterSalesListActivity;

class AfterSalesClickListener implements View.OnClickListener {
    final  MineOrdersActivity activity;

      AfterSalesClickListener(MineOrdersActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        Intent afterSales = new Intent(activity, AfterSalesListActivity.class);
        activity.startActivity(afterSales);
        activity.animRightToLeft();
    }
}
