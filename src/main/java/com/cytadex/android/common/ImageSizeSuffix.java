/*
 * Picks an image-URL suffix string from the screen's densityDpi for list, thumbnail and detail
 * images, plus one fixed avatar suffix. Each density method uses the same strict thresholds: above
 * 480, above 320, above 240, above 160, and everything else. A density exactly on a threshold
 * therefore falls to the lower tier.
 */
package com.cytadex.android.common;

import android.content.Context;

public class ImageSizeSuffix {

    public static final int HIGH_DPI = 480;
    public static final int MEDIUM_HIGH_DPI = 320;
    public static final int MEDIUM_DPI = 240;
    public static final int LOW_DPI = 160;

    public static String getListSuffix(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        // For example, densityDpi 320 is not above MEDIUM_HIGH_DPI, so it gets "@720w_348h_90q",
        // while 400 gets "@1080w_520h_90q".
        if (density > HIGH_DPI) {
            return "@1440w_696h_90q";
        } else if (density > MEDIUM_HIGH_DPI) {
            return "@1080w_520h_90q";
        } else if (density > MEDIUM_DPI) {
            return "@720w_348h_90q";
        } else if (density > LOW_DPI) {
            return "@540w_261h_90q";
        } else {
            return "@360w_174h_90q";
        }
    }

    public static String getThumbSuffix(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density > HIGH_DPI) {
            return "@1440w_800h_90q";
        } else if (density > MEDIUM_HIGH_DPI) {
            return "@1080w_600h_90q";
        } else if (density > MEDIUM_DPI) {
            return "@720w_400h_90q";
        } else if (density > LOW_DPI) {
            return "@540w_300h_90q";
        } else {
            return "@360w_200h_90q";
        }
    }

    /**
     * Does not depend on density, so every screen gets the same suffix.
     */
    public static String getAvatarSuffix() {
        return "@200w_200h_90q";
    }

    public static String getDetailSuffix(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density > HIGH_DPI) {
            return "@1440w_1043h_90q";
        } else if (density > MEDIUM_HIGH_DPI) {
            return "@1080w_783h_90q";
        } else if (density > MEDIUM_DPI) {
            return "@720w_522h_90q";
        } else if (density > LOW_DPI) {
            return "@540w_391h_90q";
        } else {
            return "@360w_261h_90q";
        }
    }
}
