/*
 * Plain JVM tests of DateUtil. They check today against yesterday and next year, and check date
 * arithmetic by day, month and year across the ends of months and leap years.
 */
package com.cytadex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The date rules that StartActivity rests on: is the stored running time today? */
public class DateUtilTest {

    @Test
    public void isTodayHoldsForTheCurrentDayOnly() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtil.isToday(now));
        // With no unit given, the shift is one day, as the first assertion below also shows.
        assertFalse(DateUtil.isToday(DateUtil.addDateMillis(now, -1)));
        assertFalse(DateUtil.isToday(DateUtil.addDateMillis(now, 1, DateUtil.TYPE_YEAR)));
    }

    @Test
    public void addDateMovesByDayMonthOrYearAndRejectsOtherUnits() {
        assertEquals("2017-03-01 10:00:00", DateUtil.addDateString("2017-02-28 10:00:00", 1));
        // March has a 31st but February 2017 does not, so the day is clamped to the 28th.
        assertEquals("2017-02-28 10:00:00", DateUtil.addDateString("2017-03-31 10:00:00", -1, DateUtil.TYPE_MONTH));
        assertEquals("2015-02-28 10:00:00", DateUtil.addDateString("2016-02-29 10:00:00", -1, DateUtil.TYPE_YEAR));
        // A unit of 3 is expected to give null instead of a date.
        assertNull(DateUtil.addDateMillis(0L, 1, 3));
    }
}
