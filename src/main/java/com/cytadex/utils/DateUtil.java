/*
 * Converts between millisecond timestamps, Date objects and text using SimpleDateFormat patterns,
 * and builds relative labels by comparing a timestamp with System.currentTimeMillis(). The parsing
 * methods return null instead of throwing when input is null or unparseable. Each formatting call
 * builds its own SimpleDateFormat rather than sharing one. Calendar-based helpers work in the
 * default time zone through Calendar.getInstance(). Date arithmetic goes through addDateMillis,
 * and addDateString parses and reformats around it.
 */
package com.cytadex.utils;

import com.cytadex.util.LogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class for dates
 */
public class DateUtil {
	
	/**
	 * Each unit is built from the one before, so MILLIS_PER_DAY is 24*60*60*1000 = 86,400,000. All
	 * of them are long, which keeps products such as day * MILLIS_PER_DAY in long arithmetic.
	 */
	public static final long MILLIS_PER_SECOND = 1000;
	public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
	public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String FORMAT_PLACEHOLDER_F = "";
	public static final String FORMAT_PLACEHOLDER_G = "";
	public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
	public static final String SLASH_DATETIME_PATTERN = "yyyy/MM/dd HH:mm:ss";
	public static final String SLASH_DATE_PATTERN = "yyyy/MM/dd";
	public static final String FORMAT_PLACEHOLDER_L = "";
	public static final String FORMAT_PLACEHOLDER_M = "";
	/**
	 * Unit selectors for the optional second argument of addDateMillis; any other value there
	 * makes it return null.
	 */
	public static final int TYPE_DAY = 0;
	public static final int TYPE_MONTH = 1;
	public static final int TYPE_YEAR = 2;
	
	/**@description <parse a {@link java.util.Date} time string>*/
	public static Date parseDateTime(String dateTime) {
		return parseDate(dateTime, DATETIME_PATTERN);
	}

	/**@description <parse date time string>*/
	public static Date parseDate(String dateTime, String pattern) {
		// Null input returns null. A parse failure also returns null, after its stack trace is
		// printed, so no exception reaches the caller.
		Date date = null;
		if (dateTime != null)
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				date = new Date(format.parse(dateTime).getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		return date;
	}
	
	/**@description <parse a date time string into milliseconds>*/
	public static Long parseDateTimeMillis(String dateTime) {
		return parseMillis(dateTime, DATETIME_PATTERN);
	}
	
	/**@description <parse date time string into milliseconds>*/
	public static Long parseMillis(String dateTime, String search) {
		// Same contract as parseDate, but it returns epoch milliseconds boxed in a Long, with null
		// for null or unparseable input.
		Long millis = null;
		if (dateTime != null)
			try {
				SimpleDateFormat format = new SimpleDateFormat(search);
				millis = format.parse(dateTime).getTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
		return millis;
	}

	public static String formatRelativeDays(long time) {

		String strTime = null;
		long timeMillis = System.currentTimeMillis();

		// Positive when time lies in the past; a future time gives a negative offset.
		long offset = timeMillis - time;

		// Counting down from 6 picks the largest whole-day count the offset exceeds. An offset of
		// 3.5 days fails the tests for 6, 5 and 4 and stops at 3. An offset of one day or less, or
		// a negative one, falls through to the final branch.
		for (int day = 6; day > 0; day--) {
			if (offset > day * MILLIS_PER_DAY) {
				strTime = day + "" + formatWithPattern(time, "");
				return strTime;
			}
		}
		
		strTime = "" + formatWithPattern(time, "");
		return strTime;
	}
	
	public static String formatSmartTime(long time){
		LogUtils.error("DateUtil", "time--->"+formatWithPattern(time, DateUtil.DATETIME_PATTERN));
		
		String sFormatPattern = "yyyy-MM-dd HH:mm:ss";
		String strTime = null;
		String strTimetemp = formatWithPattern(time, sFormatPattern);
		
		// The branches are tried in order: same calendar date as now, then yesterday, then the day
		// before. The last two checks take a DATETIME_PATTERN string, which is why time is first
		// formatted into strTimetemp.
		if(isToday(time)){
			strTime = ""+formatWithPattern(time, FORMAT_PLACEHOLDER_F);
		}else if (isYesterday(strTimetemp)) {
			strTime = ""+formatWithPattern(time, FORMAT_PLACEHOLDER_F);
		}else if (isDayBeforeYesterday(strTimetemp)) {
			strTime = ""+formatWithPattern(time, FORMAT_PLACEHOLDER_F);
		}else{
			strTime = formatWithPattern(time, "");
		}
		
		
		return strTime;
	}
	
	public static String formatWithPattern(Date date, String pattern) {
		DateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}
	
	public static String formatRemainingDays(long time) {
		String strTime = null;
		long timeMillis = System.currentTimeMillis();

		// Measured forward from now, the mirror of formatRelativeDays, so only future times
		// produce a day count.
		long offset = time - timeMillis;

		for (int day = 6; day > 0; day--) {
			// This product is int arithmetic, but at most 6 days it is 518,400,000, which stays
			// inside int range.
			if (offset > day * 24 * 60 * 60 * 1000) {
				strTime = day + "" + formatWithPattern(time, "");
				return strTime;
			}
		}

		strTime = "" + formatWithPattern(time, "");

		return strTime;

	}
	
	
	/**
	 * *** 日期+或- *
	 * 
	 * @param date
	 *            毫秒时间
	 * @param time
	 *            time[0]：+ 或 － 乘数；time[1]（可选）：0：表示“天” 1：表示“月” 2：表示“年”
	 */
	public static Long addDateMillis(Long date, int... time) {
		Long addTime = null;
		try {
			if (date != null && !"".equals(date)) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(date);
				// With only the amount given, the unit defaults to days. addDateMillis(t, -1, 1)
				// moves t back one month through Calendar.add, which clamps the day of month to
				// the target month's length.
				int preserve = time.length > 1 ? time[1] : TYPE_DAY;
				if (preserve == TYPE_DAY) {
					calendar.add(Calendar.DAY_OF_MONTH, time[0]);
				} else if (preserve == TYPE_MONTH) {
					calendar.add(Calendar.MONTH, time[0]);
				} else if (preserve == TYPE_YEAR) {
					calendar.add(Calendar.YEAR, time[0]);
				} else {
					return addTime;
				}
				addTime = calendar.getTimeInMillis();
			}
		} catch (Exception e) {
		}

		return addTime;
	}
	
	
	
	/**
	 * *** 日期+或- *
	 * 
	 * @param date
	 *            日期（yyyy-MM-dd HH:mm:ss）
	 * @param time
	 *            time[0]：+ 或 － 乘数；time[1]（可选）：0：表示“天” 1：表示“月” 2：表示“年”
	 */
	public static String addDateString(String date, int... time) {
		// Both the parse and the shift must succeed. A null from parseDateTime or from
		// addDateMillis is dereferenced or unboxed here and throws NullPointerException.
		Long addTime = addDateMillis(parseDateTime(date).getTime(), time);
		return formatDateTime(addTime);
	}

	/**
	 * duration format.支持天、小时、分钟、秒
	 * @return time converted to duration format.
	 */
	public static String formatDuration(long duration) {
		String result = "";
		// Peels off whole days, hours, minutes and seconds in turn, subtracting each before the
		// next test. For 90,061,000 ms this gives 1 day, leaving 3,661,000; then 1 hour, leaving
		// 61,000; then 1 minute, leaving 1,000. Because each test is strictly greater, that last
		// exact second is not counted.
		if(duration> 24 * 60 * 60 * 1000){
			int day = (int) (duration / (24 * 60 * 60 * 1000));
			result = day + "";
			duration = duration - day * MILLIS_PER_DAY;
		}
		if (duration > 60 * 60 * 1000) {
			int hour = (int) (duration / (60 * 60 * 1000));
			result = result + hour + "";
			duration = duration - hour * 60 * 60 * 1000;
		}
		if (duration > 60 * 1000) {
			int minute = (int) (duration / (60 * 1000));
			result = result + minute + "";
			duration = duration - minute * 60 * 1000;
		}
		if (duration > 1 * 1000) {
			int second = (int) (duration / (1 * 1000));
			result = result + second + "";
			duration = duration - second * 1 * 1000;
		}

		return result;
	}

	/** 计算之前多少天 */
	public static String formatDaysAgo(long time) {
		long offset = System.currentTimeMillis() - time;
		// Buckets run from coarse to fine. The 30-day bound needs a long literal because
		// 2,592,000,000 ms exceeds int range, while 21 days, at 1,814,400,000, still fits.
		if (offset > 30L * 24 * 60 * 60 * 1000) {
			return "";
		} else if (offset > 21 * 24 * 60 * 60 * 1000) {
			return "";
		} else if (offset > 14 * 24 * 60 * 60 * 1000) {
			return "";
		} else if (offset > 7 * 24 * 60 * 60 * 1000) {
			return "";
		} else {
			for (int day = 6; day > 0; day--) {
				if (offset > day * 24 * 60 * 60 * 1000) {
					return day + "";
				}
			}
			return "";
		}
	}
	
	/**
	 * Formats the time with a half-day prefix if it is today, otherwise with
	 * a weekday prefix.
	 */
	public static String formatWeekdayDateTime(long time) {
		String strDay = "";
		Calendar calendarDate = Calendar.getInstance();
		calendarDate.setTimeInMillis(time);

		if (allEqual(formatDate(time), currentDate())) {
			// currentDate
			if (calendarDate.get(Calendar.HOUR_OF_DAY) > 12) {
				strDay = "";
			} else {
				strDay = "";
			}

		} else {
			// DAY_OF_WEEK always returns one of the seven Calendar weekday constants, so exactly
			// one case assigns strDay.
			switch (calendarDate.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				strDay = "";
				break;
			case Calendar.MONDAY:
				strDay = "";
				break;
			case Calendar.TUESDAY:
				strDay = "";
				break;
			case Calendar.WEDNESDAY:
				strDay = "";
				break;
			case Calendar.THURSDAY:
				strDay = "";
				break;
			case Calendar.FRIDAY:
				strDay = "";
				break;
			case Calendar.SATURDAY:
				strDay = "";
				break;
			}

		}

		return strDay + " "
				+ formatWithPattern(time, "");
	}
	
	/**
	 * Compares every argument with the first using equals and stops at the first mismatch. One
	 * argument returns true and none returns false. A null first element throws once there is a
	 * second one to compare.
	 */
	public static boolean allEqual(String... time) {
		boolean equalResult = true;
		String tmp = null;
		if (time.length >= 1) {
			tmp = time[0];
			for (int i = 1; i < time.length; i++) {
				if (!tmp.equals(time[i])) {
					equalResult = false;
					break;
				}
			}
			return equalResult;
		}

		return false;
	}
	
	/**
	 * method name:isToday 
	 */
	public static boolean isToday(long time) {
		// Both instants are reduced to zero-padded yyyy-MM-dd strings in the default time zone, so
		// any two times on the same local calendar date match.
		return allEqual(formatDate(time),
				formatDate(System.currentTimeMillis()));
	}
	
	public static boolean isSameDay(Calendar sometime){
		Calendar today = Calendar.getInstance();
		// Each field of the given Calendar is read in that calendar's own time zone and compared
		// with a fresh Calendar for now.
		return sometime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& sometime.get(Calendar.MONTH) == today
						.get(Calendar.MONTH)
				&& sometime.get(Calendar.DAY_OF_MONTH) == today
						.get(Calendar.DAY_OF_MONTH);
	}

	public static boolean isYesterday(String format) {
		Calendar calendar_now = Calendar.getInstance();
		calendar_now.setTime(new Date(System.currentTimeMillis()));
		Calendar calendar = Calendar.getInstance();
		// format must parse with DATETIME_PATTERN, because the parsed Date goes straight into
		// setTime.
		calendar.setTime(parseDateTime(format));

		// Requires the same year and a day-of-year exactly one less than today's, so day 59 counts
		// when today is day 60.
		if (calendar.get(Calendar.YEAR) == calendar_now.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR)
						- calendar_now.get(Calendar.DAY_OF_YEAR) == -1) {
			return true;
		}

		return false;
	}

	public static boolean isDayBeforeYesterday(String format) {
		Calendar calendar_now = Calendar.getInstance();
		calendar_now.setTime(new Date(System.currentTimeMillis()));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parseDateTime(format));

		// Same test as isYesterday, but with a difference of two days.
		if (calendar.get(Calendar.YEAR) == calendar_now.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR)
						- calendar_now.get(Calendar.DAY_OF_YEAR) == -2) {
			return true;
		}

		return false;
	}
	
	/** format a {@link java.util.Date} to {@link #DATE_PATTERN} */
	public static String formatDate(Date date) {
		return formatWithPattern2(date, DATE_PATTERN);
	}

	/** format a {@link java.util.Date} to {@link #DATE_PATTERN} */
	public static String formatDate(Long millis) {
		// Unboxes through new Date(millis), so a null Long throws NullPointerException.
		return formatDate(new Date(millis));
	}

	/** format a {@link java.util.Date} to a time string */
	public static String formatTime(Date date) {
		return formatWithPattern2(date, "");
	}

	/** format a {@link java.util.Date} to a time string */
	public static String formatTime(Long millis) {
		return formatTime(new Date(millis));
	}

	/** format a {@link java.util.Date} to {@link #DATETIME_PATTERN} */
	public static String formatDateTime(Date date) {
		return formatWithPattern2(date, DATETIME_PATTERN);
	}

	/** format a {@link java.util.Date} to {@link #DATETIME_PATTERN} */
	public static String formatDateTime(Long millis) {
		return formatDateTime(new Date(millis));
	}

	/**
	 * format a {@link java.util.Date} by whatever pattern
	 */
	public static String formatWithPattern2(Date date, String pattern) {
		DateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}
	
	/** format a Date to whatever pattern */
	public static String formatWithPattern(Long date, String pattern) {
		DateFormat formatter = new SimpleDateFormat(pattern);
		// DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
		// boxed Long is formatted directly.
		return formatter.format(date);
	}
	
	public static String currentDate() {
		Calendar calendar = Calendar.getInstance();
		// No zero padding, and 1 is added because Calendar.MONTH counts from 0. The fifth day of
		// the first month therefore ends in -1-5, which differs from the padded output of
		// formatDate.
		return "" + calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static String currentTime() {
		Calendar calendar = Calendar.getInstance();
		// Fields are not zero-padded, so nine seconds past the hour shows as 9, not 09.
		return "" + calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE) + ":"
				+ calendar.get(Calendar.SECOND);
	}

	public static String currentDateTime() {
		Calendar calendar = Calendar.getInstance();
		return "" + calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH) + " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE) + ":"
				+ calendar.get(Calendar.SECOND);
	}
	
	
	/**
	 * 
	 * @param ms 秒数
	 * @return 天、时、分、秒
	 */
	public static String formatDhms(Long ms) { 
		 
		 int second=0;
		 int minute=0;    //定义分 
		 int hour=0;     //定义时 
		 int day=0;    //定义日 
		 
		 
		 // Treats the value as seconds and truncates it to int. Each carry uses strict
		 // greater-than: 3,661 becomes 61 minutes and 1 second, then 1 hour and 1 minute. Exactly
		 // 60 seconds stays as 60 seconds.
		 second = ms.intValue() ; 
		 if(second > 60){ 
		  minute = second / 60;    //取整 
		  second = second % 60;   //取余 
		 } 
		 if(minute > 60){ 
		  hour = minute / 60; 
		  minute = minute % 60; 
		 } 
		 if(hour > 24){ 
		  day = hour / 24; 
		  hour = hour % 24; 
		 } 
		return day+""+hour+""+minute+""+second;
		}

}
