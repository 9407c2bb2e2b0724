/*
 * Formats epoch millis and date strings for display: fixed-pattern dates and times, relative
 * labels such as "Just now", and "ago" phrases built from tenant string resources. buildTimeAgo
 * counts calendar days through daysAgo and startOfDay, while buildTimeSinceDay counts whole
 * 24-hour spans, so the two can disagree around midnight. Each builder backs a public pair of
 * methods that differ only in the compact flag. Formatters are created per call, so no formatter
 * instance is shared between calls.
 */
package com.lorvetro.app.utils;

import android.util.Log;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.Tenant;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
	private static final String TAG = DateUtils.class.getName();

	/**
	 * @param timestamp timestamp to check
	 * @return number of days from timestamp to now:
	 *     0 = today, 1 = yesterday, 2 = 2 days ago, etc
	 */
	private static long daysAgo(long timestamp) {
		// Both ends are snapped to local midnight, so 23:59 yesterday and 00:01 today are 1 day
		// apart although only two minutes passed.
		long now = startOfDay(new Date()).getTime();
		long then = startOfDay(new Date(timestamp)).getTime();
		// Rounding instead of truncating absorbs a 23- or 25-hour day across a daylight-saving
		// change: 0.958 or 1.042 days both become 1.
		return Math.round((now - then) / 86400000.0);
	}

	private static long daysBetween(long timestamp1, long timestamp2) {
		return (timestamp2 - timestamp1) / 86400000L;
	}

	/**
	 * Counts calendar days in Asia/Kolkata whatever the device zone: 23:50 and 00:10 the next
	 * morning there give 1, and two times on the same Kolkata day give 0.
	 */
	public static long daysBetweenIst(long timestamp1, long timestamp2) {
		return daysBetween(startOfDayIst(timestamp1), startOfDayIst(timestamp2));
	}

	public static String formatIsoTimestamp(String timestamp) {
		if (timestamp == null) {
			return null;
		}
		try {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
			// The trailing Z is only a literal in the pattern, so the wall-clock value is pinned
			// to UTC explicitly on the next line; toEpochSecond drops the milliseconds.
			LocalDateTime dateTime = LocalDateTime.parse(timestamp, formatter);
			// Output uses the device zone and a 12-hour clock, so a value of 10:30:00.000Z shows
			// as 04:00 PM on a device at UTC+05:30.
			return sdf.format(new Date(TimeUnit.SECONDS.toMillis(dateTime.toEpochSecond(ZoneOffset.UTC))));
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss" in the device zone; a null or malformed string is logged and
	 * yields null, and a time equal to the epoch yields an empty string.
	 */
	public static String getRelativeTime(String indianTime) {
		try {
			LocalDateTime dateTime = LocalDateTime.parse(indianTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			long timeInMillis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			if (timeInMillis == 0) {
				return "";
			}

			long ago = millisSince(timeInMillis);

			// A future time gives a negative difference and also lands here as "Just now".
			if (ago < 60000L) {
				return "Just now";
			} else if (ago < 3600000L) {
				return (int) Math.floor(ago / 60000.0) + " minutes ago";
			} else if (ago < 7200000L) {
				return "1 hour ago";
			} else if (ago < 86400000L) {
				// Hours are floored from 2 up to 23: 5.5 hours gives 5 hours ago.
				return (int) Math.floor(ago / 3.6E06) + " hours ago";
			} else if (ago < 172800000L) {
				return "Yesterday";
			} else if (ago < 604800000L) {
				// Days 2 to 6 truncate: 3.9 days gives 3 days ago.
				return (int) (ago / 86400000L) + " days ago";
			} else {
				// A week or more shows the absolute date with the full month name in the device
				// locale.
				return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(new Date(timeInMillis));
			}
		} catch (Exception e) {
			Log.d(TAG, "Error in feedback response time is:" + e);
			return null;
		}
	}

	public static String formatDateTime(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
		return sdf.format(new Date(timestamp));
	}

	public static String getTimeAgo(long timestamp, Tenant tenant) {
		return buildTimeAgo(timestamp, false, tenant);
	}

	/**
	 * Only the compact English case drops the space between number and unit and uses hard-coded
	 * short units; every other case reads tenant strings through the app instance.
	 */
	private static String buildTimeAgo(long timestamp, boolean isCompact, Tenant tenant) {
		String spaceStr = isCompact && tenant == Tenant.ENGLISH ? "" : " ";

		InShortsApp context = InShortsApp.getInstance();

		String todayStr, oneDayStr, suffixStr, weeksStr, oneWeekStr, oneMonthStr, oneMonthAlphabetStr, oneYearAlphabetStr, monthsAlphabetStr, yearsAlphabetStr;

		// Compact English output: 3 days back becomes "3d ago" and 14 days back "2w ago".
		if (isCompact && tenant == Tenant.ENGLISH) {
			todayStr = "Today";
			oneDayStr = "Yesterday";
			suffixStr = "ago";
			oneWeekStr = "w";
			weeksStr = "w";
			oneMonthStr = "d";
			oneMonthAlphabetStr = "mo";
			oneYearAlphabetStr = "y";
			monthsAlphabetStr = "mo";
			yearsAlphabetStr = "y";

		} else {
			todayStr = Utilities.getTenantString(context, tenant, R.string.today);
			oneDayStr = Utilities.getTenantString(context, tenant, R.string.yesterday);
			suffixStr = Utilities.getTenantString(context, tenant, R.string.ago);
			oneMonthStr = Utilities.getTenantString(context, tenant, R.string.days);
			oneWeekStr = Utilities.getTenantString(context, tenant, R.string.week);
			weeksStr = Utilities.getTenantString(context, tenant, R.string.weeks);
			oneMonthAlphabetStr = Utilities.getTenantString(context, tenant, R.string.month);
			monthsAlphabetStr = Utilities.getTenantString(context, tenant, R.string.months);
			oneYearAlphabetStr = Utilities.getTenantString(context, tenant, R.string.year);
			yearsAlphabetStr = Utilities.getTenantString(context, tenant, R.string.years);

		}

		long days = daysAgo(timestamp);
		// Zero or negative days return the today label alone and 1 returns the yesterday label
		// alone, both without the ago suffix.
		if (days < 1) {
			return todayStr;
		} else if (days < 2) {
			return oneDayStr;
		}

		String timeStr;
		if (days < 7) {
			timeStr = days + spaceStr + oneMonthStr;
		} else if (days < 30) {
			// Weeks truncate: 13 days gives 1 with the singular label, 20 gives 2 with the plural.
			long weeks = days / 7;
			String weekStr = (weeks > 1) ? weeksStr : oneWeekStr;
			timeStr = weeks + spaceStr + weekStr;
		} else if (days < 365) {
			// Months are 30-day blocks: 45 days gives 1 month, 300 gives 10, and 360 to 364 days
			// still give 12 months.
			long months = days / 30;
			String monthStr = (months > 1) ? monthsAlphabetStr : oneMonthAlphabetStr;
			timeStr = months + spaceStr + monthStr;
		} else {
			long years = days / 365;
			String yearStr = (years > 1) ? yearsAlphabetStr : oneYearAlphabetStr;
			timeStr = years + spaceStr + yearStr;
		}

		return timeStr + " " + suffixStr;
	}


	/**
	 * Unlike buildTimeAgo, counts whole 24-hour spans elapsed rather than calendar days, and the
	 * compact flag drops the space for every tenant, not only English.
	 */
	private static String buildTimeSinceDay(long timestamp, boolean isCompact, Tenant tenant) {
		String spaceStr = isCompact ? "" : " ";
		String lessThanADayStr, oneDayStr, suffixStr, weeksStr, oneWeekStr, oneMonthStr, oneMonthAlphabetStr, oneYearAlphabetStr, monthsAlphabetStr, yearsAlphabetStr;
		InShortsApp contextWrapper = InShortsApp.getInstance();

		if (isCompact && tenant == Tenant.ENGLISH) {

			lessThanADayStr = "few hours";
			oneDayStr = "day";
			suffixStr = "ago";
			oneWeekStr = "w";
			weeksStr = "w";
			oneMonthStr = "d";
			oneMonthAlphabetStr = "mo";
			oneYearAlphabetStr = "y";
			monthsAlphabetStr = "mo";
			yearsAlphabetStr = "y";

		} else {
			lessThanADayStr = Utilities.getTenantString(contextWrapper, tenant, R.string.few_hours);
			oneDayStr = Utilities.getTenantString(contextWrapper, tenant, R.string.day);
			Utilities.getTenantString(contextWrapper, tenant, R.string.today);
			Utilities.getTenantString(contextWrapper, tenant, R.string.yesterday);
			suffixStr = Utilities.getTenantString(contextWrapper, tenant, R.string.ago);
			oneMonthStr = Utilities.getTenantString(contextWrapper, tenant, R.string.days);
			oneWeekStr = Utilities.getTenantString(contextWrapper, tenant, R.string.week);
			weeksStr = Utilities.getTenantString(contextWrapper, tenant, R.string.weeks);
			oneMonthAlphabetStr = Utilities.getTenantString(contextWrapper, tenant, R.string.month);
			monthsAlphabetStr = Utilities.getTenantString(contextWrapper, tenant, R.string.months);
			oneYearAlphabetStr = Utilities.getTenantString(contextWrapper, tenant, R.string.year);
			yearsAlphabetStr = Utilities.getTenantString(contextWrapper, tenant, R.string.years);
		}

		// Truncated division: 47 hours elapsed is 1 day, and anything under 24 hours, a future
		// time included, keeps the less-than-a-day label, e.g. "few hours ago" in compact English.
		long days = millisSince(timestamp) / 86400000L;

		String timeStr = lessThanADayStr;

		if (days >= 1) {
			if (days < 2) {
				timeStr = days + spaceStr + oneDayStr;
			} else if (days < 7) {
				timeStr = days + spaceStr + oneMonthStr;
			} else if (days < 30) {
				long weeks = days / 7;
				String weekStr = (weeks > 1) ? weeksStr : oneWeekStr;
				timeStr = weeks + spaceStr + weekStr;
			} else if (days < 365) {
				long months = days / 30;
				String monthStr = (months > 1) ? monthsAlphabetStr : oneMonthAlphabetStr;
				timeStr = months + spaceStr + monthStr;
			} else {
				long years = days / 365;
				String yearStr = (years > 1) ? yearsAlphabetStr : oneYearAlphabetStr;
				timeStr = years + spaceStr + yearStr;
			}
		}

		return timeStr + " " + suffixStr;
	}

	public static String getTimeAgoEnglish(long timestamp, Tenant tenant) {
		return buildTimeAgo(timestamp, true, tenant);
	}

	public static String getTimeSinceDay(long timestamp, Tenant tenant) {
		return buildTimeSinceDay(timestamp, false, tenant);
	}

	public static String getTimeSinceDayEnglish(long timestamp, Tenant tenant) {
		return buildTimeSinceDay(timestamp, true, tenant);
	}

	public static String formatDate(long date) {
		// Locale.US keeps month abbreviations and the AM/PM marker in English whatever the device
		// language; the device zone still applies.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
		return sdf.format(new Date(date));
	}

	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
		return sdf.format(new Date(time));
	}

	public static Date startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Same truncation as startOfDay but in Asia/Kolkata, returned as epoch millis, so day
	 * boundaries do not move with the device zone.
	 */
	private static long startOfDayIst(long timestamp) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
		calendar.setTimeInMillis(timestamp);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	private static long millisSince(long timestamp) {
		return new Date().getTime() - timestamp;
	}
}
