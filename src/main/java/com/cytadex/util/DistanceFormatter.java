package com.cytadex.util;

import java.util.Locale;

/**
 * A distance in metres as text: "850m" under a kilometre, "1.2km" from there.
 */
public class DistanceFormatter {

    public static String format(int meters) {
        return format((float) meters);
    }

    public static String format(float meters) {
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000f);
    }

    /**
     * A price as text with two decimals, e.g. 69.0 as "69.00" (the home tab's hot goods).
     */
    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
