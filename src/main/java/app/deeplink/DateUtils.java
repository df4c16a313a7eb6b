/*
 * Converts epoch timestamps and date strings into Calendars in the default time zone, then feeds
 * year, month, day, hour and minute into localized string resources. Coupon formatters take
 * seconds, multiply by 1000 before toCalendar, and compare years against an initial time to decide
 * whether the year is shown. String parsing goes through parseDateTime or a yyyy/MM/dd parser; a
 * parse failure is logged and the public method returns null rather than throwing.
 */
package app.deeplink;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import in.thebase.base.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.review.ReviewDateViewData;

public class DateUtils {
    public static String formatBlogDate(Context context, long timestamp) {
        // Input is epoch seconds; multiplying by 1000L in long arithmetic gives milliseconds, and
        // Calendar.MONTH is zero-based, so 1 is added and January gives 1.
        Calendar calendar = DateUtils.toCalendar(timestamp * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return context.getString(R.string.shop_blog_articles_formatted_date, year, month, day);
    }

    /**
     * Uses the default time zone; the locale argument only affects calendar conventions such as
     * the first day of the week.
     */
    public static Calendar toCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static Calendar nowCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(DateUtils.now());
        return calendar;
    }

    /**
     * 期間1(from)
     */
    public static String formatCouponFrom(Context context, long timeSecond, long initialTimeSecond) {
        // The year is left out only when it equals the initial time's year: both in the same year
        // select from_md with four arguments, otherwise from_ymd with five. With initialTimeSecond
        // 0 the comparison year stays 0, so any real date takes the ymd form.
        Calendar targetTime = DateUtils.toCalendar(timeSecond * 1000L);
        int year = targetTime.get(Calendar.YEAR);
        int month = targetTime.get(Calendar.MONTH) + 1;
        int day = targetTime.get(Calendar.DATE);
        int hour = targetTime.get(Calendar.HOUR_OF_DAY);
        int minute = targetTime.get(Calendar.MINUTE);

        int currentYear = 0;
        if (initialTimeSecond != 0L) {
            Calendar current = DateUtils.toCalendar(initialTimeSecond * 1000L);
            currentYear = current.get(Calendar.YEAR);
        }

        int strResourceId;
        if (year == currentYear) {
            strResourceId = R.string.coupon_list_formatted_date_from_md;
            return context.getString(strResourceId, month, day, hour, minute);
        } else {
            strResourceId = R.string.coupon_list_formatted_date_from_ymd;
            return context.getString(strResourceId, year, month, day, hour, minute);
        }
    }

    /**
     * 期間範囲(from - to)
     */
    public static String formatCouponRange(Context context, long timeFromSecond, long timeToSecond, long initialTimeSecond) {

        Calendar fromCalendar = DateUtils.toCalendar(timeFromSecond * 1000L);
        final int fromYear = fromCalendar.get(Calendar.YEAR);
        final int fromMonth = fromCalendar.get(Calendar.MONTH) + 1;
        final int fromDay = fromCalendar.get(Calendar.DATE);
        final int fromHour = fromCalendar.get(Calendar.HOUR_OF_DAY);
        final int fromMinute = fromCalendar.get(Calendar.MINUTE);

        Calendar toCalendar = DateUtils.toCalendar(timeToSecond * 1000L);
        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH) + 1;
        final int toDay = toCalendar.get(Calendar.DATE);
        final int toHour = toCalendar.get(Calendar.HOUR_OF_DAY);
        final int toMinute = toCalendar.get(Calendar.MINUTE);

        int initialYear = 0;
        if (initialTimeSecond != 0L) {
            initialYear = DateUtils.toCalendar(initialTimeSecond * 1000L).get(Calendar.YEAR);
        }

        int strResourceId;
        // Three cases by year: both ends in the initial year drop both years; only the start in it
        // drops just the start year; a start in another year shows both years even if the end
        // shares the initial year. An initialTimeSecond of 0 leaves initialYear at 0 and so always
        // reaches the last branch.
        if (fromYear == initialYear && toYear == initialYear) {
            strResourceId = R.string.coupon_list_formatted_date_md_md;
            return context.getString(strResourceId, fromMonth, fromDay, fromHour, fromMinute,
                    toMonth, toDay, toHour, toMinute);
        } else if (fromYear == initialYear) {
            strResourceId = R.string.coupon_list_formatted_date_md_ymd;
            return context.getString(strResourceId, fromMonth, fromDay, fromHour, fromMinute,
                    toYear, toMonth, toDay, toHour, toMinute);
        } else {
            strResourceId = R.string.coupon_list_formatted_date_ymd_ymd;
            return context.getString(strResourceId, fromYear, fromMonth, fromDay, fromHour, fromMinute,
                    toYear, toMonth, toDay, toHour, toMinute);
        }
    }

    /**
     * 期間2(to)
     */
    public static String formatCouponTo(Context context, long timeSecond, long initialTimeSecond) {

        Calendar targetTime = DateUtils.toCalendar(timeSecond * 1000L);
        int year = targetTime.get(Calendar.YEAR);
        int month = targetTime.get(Calendar.MONTH) + 1;
        int day = targetTime.get(Calendar.DATE);
        int hour = targetTime.get(Calendar.HOUR_OF_DAY);
        int minute = targetTime.get(Calendar.MINUTE);

        // Mirrors formatCouponFrom, using the to_md and to_ymd resources.
        int currentYear = 0;
        if (initialTimeSecond != 0L) {
            currentYear = DateUtils.toCalendar(initialTimeSecond * 1000L).get(Calendar.YEAR);
        }

        int strResourceId;
        if (year == currentYear) {
            strResourceId = R.string.coupon_list_formatted_date_to_md;
            return context.getString(strResourceId, month, day, hour, minute);
        } else {
            strResourceId = R.string.coupon_list_formatted_date_to_ymd;
            return context.getString(strResourceId, year, month, day, hour, minute);
        }
    }

    public static Date now() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 配送ログの日時("yyyy-MM-dd HH:mm:ss")を整形する
     */
    public static String formatDeliveryLogTime(@NonNull Context context, String dateTimeString) {
        String result = null;
        // Expects the "yyyy-MM-dd HH:mm:ss" form; empty or unparseable input gives null instead of
        // a formatted string, so callers must handle null.
        Calendar calendar = parseDateTime(dateTimeString);
        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            result = context.getString(R.string.history_detail_delivery_logs_time, year, month, day, hour, minute);
        }
        return result;
    }

    /**
     * Builds a log-only stamp by plain concatenation with no zero padding, so five minutes past
     * the hour appears as ":5" and milliseconds are not padded either.
     */
    public static String debugTimestamp() {
        Calendar cal = DateUtils.nowCalendar();
        return cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.DATE)
                + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND)
                + ":" + cal.get(Calendar.MILLISECOND);
    }

    public static String formatDateString(@NonNull Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Creating the formatter per call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        DateFormat formSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = null;
        try {
            // A string not matching yyyy/MM/dd throws ParseException, which is logged and becomes
            // the null return below.
            date = formSdf.parse(str);
        } catch (ParseException e) {
            AppLog.logError(e);
        }
        if (date == null) {
            return null;
        }

        Calendar calendar = DateUtils.toCalendar(date.getTime());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return context.getString(R.string.history_detail_date_format, year, month, day);
    }

    public static String formatTimeString(@NonNull Context context, String str) {
        Calendar calendar = parseDateTime(str);
        if (calendar == null) {
            return null;
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return context.getString(R.string.history_time_format, year, month, day, hour, minute);
    }

    /**
     * Splits epoch seconds into year, one-based month and day for the review view data.
     */
    public static ReviewDateViewData toYmdParts(long timeSecond) {
        Calendar calendar = DateUtils.toCalendar(timeSecond * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return new ReviewDateViewData(year, month, day);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long currentSeconds() {
        return currentMillis() / 1000L;
    }

    /**
     * True only when the gap strictly exceeds 86,400,000 ms (24 hours); times exactly 24 hours
     * apart give false, and an old time later than the new one gives a negative gap and false.
     */
    public static boolean isOlderThanOneDay(long newTimeMillis, long oldTimeMillis) {
        return (newTimeMillis - oldTimeMillis) > 86400000L;
    }

    /**
     * Shared by formatDeliveryLogTime and formatTimeString: null or empty input returns null
     * without logging, while malformed input logs the ParseException and also returns null.
     */
    private static Calendar parseDateTime(String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return null;
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date date = null;
        try {
            date = sdf.parse(dateTimeString);
        } catch (ParseException e) {
            AppLog.logError(e);
        }
        if (date == null) {
            return null;
        }

        return DateUtils.toCalendar(date.getTime());
    }
}
