/*
 * Shows the after-sales screen by inflating after_sales_activity in onCreate; all other behaviour
 * comes from UDuiActivity.
 */
package com.cytadex.android.activitys.order;

import android.os.Bundle;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;

public class AfterSalesActivity extends UDuiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_sales_activity);
    }
}
