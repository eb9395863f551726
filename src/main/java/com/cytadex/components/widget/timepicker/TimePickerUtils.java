/*
 * Static date helpers for the picker: the current year, today as text, and a split of such text
 * into numbers.
 */
package com.cytadex.components.widget.timepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates for the date picker, as "yyyy-MM-dd" text or year, month (1-12), day lists.
 */
public class TimePickerUtils {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getToday() {
        // Uses the default time zone with a US locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * "1990-03-07" gives [1990, 3, 7].
     */
    public static List<Integer> parseDate(String date) {
        List<Integer> parts = new ArrayList<>();
        for (String part : date.split("-")) {
            // Each part is trimmed then parsed; a non-numeric part makes Integer.valueOf throw
            // NumberFormatException.
            parts.add(Integer.valueOf(part.trim()));
        }
        return parts;
    }
}
