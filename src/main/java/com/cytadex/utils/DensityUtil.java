/*
 * Converts dp to pixels using the display density, adding 0.5 before the int cast so that the
 * result rounds: 3 dp at density 1.5 gives 5 px rather than 4. The status-bar height only
 * delegates to DeviceUtils.
 */
package com.cytadex.utils;

import android.content.Context;

import com.cytadex.util.DeviceUtils;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return DeviceUtils.getStatusBarHeight(context);
    }
}
