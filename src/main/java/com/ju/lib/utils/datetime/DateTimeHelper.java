/*
 * Static helpers for comparing, measuring gaps between, shifting and formatting dates. Most build
 * a fresh Calendar in the default time zone and locale, so results follow the device settings.
 * Each "after" method negates its offset and delegates to the matching "before" method, so a
 * negative offset passed to a "before" method moves forward. getFirstDayOfWeek and
 * getLastDayOfWeek fix Sunday as the week start; they feed getGapWeekCount and the week-range
 * helpers, while isInSameWeek follows the locale's week start. The shift methods return null for a
 * null date, or an empty string in their formatting forms.
 */
package com.ju.lib.utils.datetime;

import com.ju.lib.utils.constants.Constants;
import com.ju.lib.utils.log.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeHelper {

    private static final String TAG = "util.DateTimeHelper";

    /**
     * 判断两个日期(基于系统时区) 是否在同一周
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isInSameWeek(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);

        // Both move back to the first day of their week, which follows the default locale, unlike
        // getFirstDayOfWeek, which fixes Sunday. Comparing those days also holds for a week that
        // straddles New Year.
        cal1.set(Calendar.DAY_OF_WEEK, cal1.getFirstDayOfWeek());
        cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
        // For example, with Monday as the week start, a Wednesday and the Sunday after it both
        // move to the Monday before that Wednesday and compare equal.
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }

        return false;
    }

    /**
     * 判断两个日期(基于系统时区) 是否在同一月
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isInSameMonth(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);

        // The year is compared too because month numbers repeat: January of two different years
        // gives false.
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
            return true;
        }

        return false;
    }

    /**
     * 判断两个日期(基于系统时区) 是否在同一天
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isInSameDay(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);

        // Fields are read in the default zone, so whether two instants share a day depends on the
        // device's zone.
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }

        return false;
    }

    /**
     * 判断两个时间戳是否在同一分钟内
     * @param d1 从1970年1月1日起算的毫秒数
     * @param d2 从1970年1月1日起算的毫秒数
     * @return
     */
    public static boolean isInSameMinute(long d1, long d2) {
        // Integer division buckets stamps by whole minutes since the epoch. 59999 and 60000 are 1
        // ms apart yet land in minutes 0 and 1. Negative stamps truncate toward zero, so -1 and 1
        // share minute 0.
        if (d1 / (60 * 1000) == d2 / (60 * 1000))
            return true;

        return false;
    }

    /**
     * 获取两个日期之间的日差距
     * @return
     */
    public static int getGapDayCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        // Clearing the time of day makes this count calendar days: 23:59 one day and 00:01 the
        // next give 1, not 0.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // The result is negative when endDate is before startDate.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 获取两个日期之间的周差距
     * @return
     */
    public static int getGapWeekCount(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        // Both dates move to the Sunday starting their week, so a Saturday and the next day give
        // 1, while a Sunday and the following Saturday give 0.
        startCalendar.setTime(getFirstDayOfWeek(startDate));
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(getFirstDayOfWeek(endDate));
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        double ret = ((endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) / (1000.0 * 60 * 60 * 24) / 7);
        // Truncating and then adding one for a positive remainder rounds up for either sign: 1.02
        // gives 2 and -1.5 gives -1.
        int integerPart = (int) ret;
        if (ret - integerPart > 0)
            integerPart += 1;

        return integerPart;
    }

    /**
     * 获取两个日期之间的月差距
     * @param startDate
     * @param endDate
     * @return
     */
    public static int getGapMonthCount(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        int endYear = endCalendar.get(Calendar.YEAR);
        int startYear = startCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int startMonth = startCalendar.get(Calendar.MONTH);

        // Days are ignored: 31 January to 1 February gives 1, and 1 to 31 January gives 0.
        // November to February of the next year gives 1 - 10 + 12 = 3 with zero-based months.
        return endMonth - startMonth + 12 * (endYear - startYear);
    }

    /**
     * 获取两个日期之间的年差距
     * @param startDate
     * @param endDate
     * @return
     */
    public static int getGapYearCount(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        // Only the year fields count, so 31 December to 1 January of the next year gives 1.
        return endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
    }

    /**
     * 构建日期与时间(基于系统时区)
     * @param year
     * @param month
     * @param day
     * @param format
     * @return
     */
    public static String constructDateString(int year, int month, int day, String format) {
        // The Calendar starts at the current instant, so fields not set here, such as the time of
        // day, keep their current values and show if the format prints them.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.set(Calendar.YEAR, year);
        // month is the zero-based Calendar.MONTH value, so 0 is January. The lenient Calendar
        // rolls over out-of-range values; month 1 with day 30, for example, lands in early March.
        fromCalendar.set(Calendar.MONTH, month);
        fromCalendar.set(Calendar.DATE, day);

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Constants.LOCALE.DEFAULT_LOCALE);
        return dateFormat.format(fromCalendar.getTime());
    }

    /**
     * 构建日期
     * @param dateS
     * @param format
     * @return
     */
    public static Date constructDateWithString(String dateS, String format) {
        Date date = null;
        if (null != dateS && null != format) {
            // A new SimpleDateFormat is built per call, so no parser state is shared between
            // callers.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Constants.LOCALE.DEFAULT_LOCALE);
            try {
                // parse may stop before the end of the text, so trailing characters after a
                // matching prefix are accepted. A failure is logged and null is returned.
                date = dateFormat.parse(dateS);
            } catch (ParseException e) {
                LogUtil.e(TAG, "constructDateWithString", e.getMessage());
            }
        }

        return date;
    }

    /**
     * 构建日期
     * @param dateS
     * @param dateFormat
     * @return
     */
    public static Date constructDateWithString(String dateS, DateFormat dateFormat) {
        Date date = null;
        if (null != dateS && null != dateFormat) {
            try {
                // The caller's DateFormat is used as it is, so its time zone and leniency apply.
                // SimpleDateFormat is not synchronized, so a shared instance needs outside locking
                // across threads.
                date = dateFormat.parse(dateS);
            } catch (ParseException e) {
                LogUtil.e(TAG, "constructDateWithString", e.getMessage());
            }
        }

        return date;
    }

    //*********************************

    /**
     * 获得指定日期的前offset日
     * @param specifiedDay
     * @param offset
     * @param dateFormat
     * @return
     */
    public static String getDayBeforeSpecifiedDay(Date specifiedDay, int offset, DateFormat dateFormat) {
        Date date = getDayBeforeSpecifiedDay(specifiedDay, offset);
        if (null == date)
            return "";

        return dateFormat.format(date);
    }

    /**
     * 获取指定日期offset日后的日期
     * @param specifiedDay
     * @param offset
     * @param dateFormat
     * @return
     */
    public static String getDayAfterSpecifiedDay(Date specifiedDay, int offset, DateFormat dateFormat) {
        // Negating turns "before" into "after": offset 3 becomes -3, so the day is set to day + 3.
        return getDayBeforeSpecifiedDay(specifiedDay, -1 * offset, dateFormat);
    }

    /**
     * 获得指定日期offset周前的周对象，例如：指定日期为2016-02-25(周四), offsetOfWeek=1，则对应的周前对象为2016-02-18(周四)
     * @param specifiedDay
     * @param offsetOfWeek >=0
     * @return
     */
    public static Date getWeekBeforeSpecifiedDay(Date specifiedDay, int offsetOfWeek) {
        if (null == specifiedDay)
            return null;

        int weekInterval = 7;
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        // Out-of-range DATE values roll over because the Calendar is lenient: the 5th minus 7 days
        // lands on the last days of the previous month. The time of day is kept.
        c.set(Calendar.DATE, day - weekInterval * offsetOfWeek);

        return c.getTime();
    }

    /**
     * 获得指定日期offset周后的周对象
     * @param specifiedDay
     * @param offsetOfWeek
     * @return
     */
    public static Date getWeekAfterSpecifiedDay(Date specifiedDay, int offsetOfWeek) {
        return getWeekBeforeSpecifiedDay(specifiedDay, offsetOfWeek * -1);
    }

    /**
     * 获得指定日期offset周前的周字符串表示，格式为：周首日~周末日
     * @param specifiedDay
     * @param offsetOfWeek >=0
     * @param dateFormat
     * @return
     */
    public static String getWeekBeforeSpecifiedDay(Date specifiedDay, int offsetOfWeek, DateFormat dateFormat) {
        if (null == dateFormat || null == specifiedDay)
            return "";

        // The week shift happens before the Sunday-to-Saturday range is taken. A Thursday with
        // offset 1 gives the Sunday and Saturday around the Thursday a week earlier, joined by
        // "~".
        Date date = getWeekBeforeSpecifiedDay(specifiedDay, offsetOfWeek);
        String firstDay = dateFormat.format(getFirstDayOfWeek(date));
        String lastDay = dateFormat.format(getLastDayOfWeek(date));
        return firstDay + "~" + lastDay;
    }

    /**
     * 获得指定日期offset周后的周字符串表示
     * @param specifiedDay
     * @param offsetOfWeek
     * @param dateFormat
     * @return
     */
    public static String getWeekAfterSpecifiedDay(Date specifiedDay, int offsetOfWeek, DateFormat dateFormat) {
        return getWeekBeforeSpecifiedDay(specifiedDay, -1 * offsetOfWeek, dateFormat);
    }

    /**
     * 获取指定日期offset月前的日期
     * @param specifiedDay
     * @param offsetOfMonth
     * @param dateFormat
     * @return
     */
    public static String getMonthBeforeSpecifiedDay(Date specifiedDay, int offsetOfMonth, DateFormat dateFormat) {
        // Shifts with Calendar.add, then formats; a null specifiedDay gives an empty string.
        Date date = getMonthBeforeSpecifiedDay(specifiedDay, offsetOfMonth);
        if (null == date)
            return "";

        return dateFormat.format(date);
    }

    /**
     * 获取指定日期offset月后的日期
     * @param specifiedDay
     * @param offsetOfMonth
     * @param dateFormat
     * @return
     */
    public static String getMonthAfterSpecifiedDay(Date specifiedDay, int offsetOfMonth, DateFormat dateFormat) {
        return getMonthBeforeSpecifiedDay(specifiedDay, -1 * offsetOfMonth, dateFormat);
    }

    /**
     * 获取日期所在周的起始日期，注意服务器的时区，基于系统时区
     * @param date
     * @return
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        // 固定以周日作为一周的第一天，不依赖系统默认值
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        // With Sunday as the week start, setting DAY_OF_WEEK moves back within the week. A Sunday
        // stays, a Saturday goes back six days, and the time of day is kept.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }

    /**
     * 获取日期所在周的结束日期，注意服务器的时区，基于系统时区
     * @param date
     * @return
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        // Calendar.SUNDAY + 6 is Calendar.SATURDAY, so this moves forward to the Saturday that
        // ends the Sunday-based week; a Saturday stays.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        return calendar.getTime();
    }

    /**
     * 获得指定日期的前offset日，基于系统时区
     * @param specifiedDay
     * @param offset
     * @return 基于系统时区的date对象构建
     */
    public static Date getDayBeforeSpecifiedDay(Date specifiedDay, int offset) {
        if (null == specifiedDay)
            return null;

        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar normalises the day, so the 1st with offset 1 becomes the last day
        // of the previous month. A negative offset moves forward, and the time of day is kept.
        c.set(Calendar.DATE, day - offset);

        return c.getTime();
    }

    /**
     * 获取指定日期offset日后的日期，基于系统时区
     * @param specifiedDay
     * @param offset
     * @return 基于系统时区的date对象构建
     */
    public static Date getDayAfterSpecifiedDay(Date specifiedDay, int offset) {
        return getDayBeforeSpecifiedDay(specifiedDay, -1 * offset);
    }

    /**
     * 获得指定日期offset周前所在周的第1天
     * @param specifiedDay
     * @param offset >=0
     * @return
     */
    public static Date getFirstDayOfWeekBeforeSpecifiedDay(Date specifiedDay, int offset) {
        if (null == specifiedDay)
            return null;

        int weekInterval = 7;
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        // Shifts by whole weeks first and then snaps to that week's Sunday, so offset 0 gives the
        // Sunday starting the given date's week.
        c.set(Calendar.DATE, day - weekInterval * offset);

        return getFirstDayOfWeek(c.getTime());
    }

    /**
     * 获得指定日期offset周后的第1天
     * @param specifiedDay
     * @param offset
     * @return
     */
    public static Date getFirstDayOfWeekAfterSpecifiedDay(Date specifiedDay, int offset) {
        return getFirstDayOfWeekBeforeSpecifiedDay(specifiedDay, -1 * offset);
    }

    /**
     * 获得指定日期offset周前的最后1天
     * @param specifiedDay
     * @param offset
     * @return
     */
    public static Date getLastDayOfWeekBeforeSpecifiedDay(Date specifiedDay, int offset) {
        if (null == specifiedDay)
            return null;

        int weekInterval = 7;
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day - weekInterval * offset);

        // Same week shift as the first-day variant, then snaps forward to that week's Saturday.
        return getLastDayOfWeek(c.getTime());
    }

    /**
     * 获得指定日期offset周后的最后1天
     * @param specifiedDay
     * @param offset
     * @return
     */
    public static Date getLastDayOfWeekAfterSpecifiedDay(Date specifiedDay, int offset) {
        return getLastDayOfWeekBeforeSpecifiedDay(specifiedDay, -1 * offset);
    }
    /**
     * 获取指定日期offset月前的日期
     * @param specifiedDay
     * @param offsetOfMonth
     * @return
     */
    public static Date getMonthBeforeSpecifiedDay(Date specifiedDay, int offsetOfMonth) {
        if (null == specifiedDay)
            return null;

        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // add clamps the day to the target month's length, unlike the roll-over used for days and
        // weeks. 31 March minus one month gives the last day of February, not early March.
        c.add(Calendar.MONTH, -1 * offsetOfMonth);

        return c.getTime();
    }

    /**
     * 获取指定日期offset月后的日期
     * @param specifiedDay
     * @param offsetOfMonth
     * @return
     */
    public static Date getMonthAfterSpecifiedDay(Date specifiedDay, int offsetOfMonth) {
        return getMonthBeforeSpecifiedDay(specifiedDay, -1 * offsetOfMonth);
    }

    /**
     * 获取指定日期offset年前的日期
     * @param specifiedDay
     * @param offsetOfYear
     * @return
     */
    public static Date getYearBeforeSpecifiedDay(Date specifiedDay, int offsetOfYear) {
        if (null == specifiedDay)
            return null;

        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // add clamps 29 February to 28 February when the target year has no leap day.
        c.add(Calendar.YEAR, -1 * offsetOfYear);

        return c.getTime();
    }

    /**
     * 获取指定日期offset年后的日期
     * @param specifiedDay
     * @param offsetOfYear
     * @return
     */
    public static Date getYearAfterSpecifiedDay(Date specifiedDay, int offsetOfYear) {
        return getYearBeforeSpecifiedDay(specifiedDay, -1 * offsetOfYear);
    }
    //*********************************

    /**
     * 毫秒转分钟
     * @param time >= 0
     * @return
     */
    public static double stampConvertToMinutes(long time) {
        // Floating-point division keeps fractions: 90000 ms gives 1.5 minutes.
        return time / 1000.0 / 60;
    }

    /**
     * 毫秒转小时
     * @param time >= 0
     * @return
     */
    public static double stampConvertToHours(long time) {
        // 5400000 ms gives 1.5 hours.
        return time / 1000.0 / 60 / 60;
    }

    /**
     * 获取指定日期所在月的天数，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static int getDayCountOfMonth(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);

        // getActualMaximum follows the date's own month and year, so February gives 28 or 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定日期所在年的天数，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static int getDayCountOfYear(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);

        // 365, or 366 in a leap year.
        return c.getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    /**
     * 获取指定日期所在月的周数（按DAY_OF_WEEK_IN_MONTH计），基于系统时区
     * @param specifiedDay
     * @return
     */
    public static int getWeekCountOfMonth(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);

        // DAY_OF_WEEK_IN_MONTH counts how often a weekday occurs in the month, so this is 4 or 5,
        // not the number of rows a month grid shows.
        return c.getActualMaximum(Calendar.DAY_OF_WEEK_IN_MONTH);
    }

    /**
     * 获取指定日期所在月的第一天，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static Date getFirstDayOfMonth(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // Only the day changes and the time of day is kept, so this is not midnight of the 1st.
        c.set(Calendar.DATE, 1);

        return c.getTime();
    }

    /**
     * 获取指定日期所在月的最后一天，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static Date getLastDayOfMonth(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // The maximum is read for the date's own month before the day is set, so a 30-day month
        // never gets the 31st. The time of day is kept.
        int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DATE, lastDay);

        return c.getTime();
    }

    /**
     * 获取指定日期所在年的第一天，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static Date getFirstDayOfYear(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // Only the day of year changes; the time of day is kept.
        c.set(Calendar.DAY_OF_YEAR, 1);

        return c.getTime();
    }

    /**
     * 获取指定日期所在年的最后一天，基于系统时区
     * @param specifiedDay
     * @return
     */
    public static Date getLastDayOfYear(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        // Reads 365 or 366 for the date's own year before setting it; the time of day is kept.
        int lastDay = c.getActualMaximum(Calendar.DAY_OF_YEAR);
        c.set(Calendar.DAY_OF_YEAR, lastDay);

        return c.getTime();
    }

    /**
     * 从时间戳转换为Date类型
     * @param time >= 0
     * @return
     */
    public static Date getDateWithStamp(long time) {
        return new Date(time);
    }

    /**
     * 获取某时间的值
     * @param date
     * @param type
     * @return
     */
    public static int getValueOfTime(Date date, int type) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // type is a Calendar field constant such as Calendar.MONTH, read in the default zone;
        // MONTH comes back zero-based.
        return c.get(type);
    }

    /**
     * 获取舍入至分钟的时间戳
     * @param stamp
     * @return
     */
    public static long getStampWithRoundingMinute(long stamp) {
        // Truncates rather than rounds: 119999 gives 60000. A negative stamp moves toward zero, so
        // -1 gives 0.
        return (stamp / (60 * 1000)) * (60 * 1000);
    }

    /**
     * 获取时区
     * @return
     */
    public static String getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // getRawOffset leaves out daylight saving, so the result stays the same across a
        // summer-time switch.
        int time = timeZone.getRawOffset();
        int hour = time / (60 * 60 * 1000);
        int minute = time / (60 * 1000) % 60;
        // Packs the offset as hours * 100 + minutes, with no padding or plus sign. +05:30 gives
        // "530" and UTC gives "0". -03:30 gives "-330" because both parts carry the sign.
        return String.valueOf(hour * 100 + minute);
    }

    /**
     * 返回specifiedDay对应的日期的特定时刻，基于系统时区
     * @param specifiedDay
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static Date getSpecialOclock(Date specifiedDay, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        // Milliseconds are zeroed too. Out-of-range values roll over; hour 24, for example, gives
        // midnight of the next day.
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    /**
     * 构造一个年月日和具体时分的日期
     * @param day : 例如：20150101，年月日
     * @param hour
     * @param minute
     * @return
     */
    public static Date getDateWithDayHourAndMinutes(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // day is read as yyyymmdd. day / 10000 is the year, and (day / 100) % 100 is the month,
        // less one for Calendar's zero-based MONTH. day % 100 is the day of month. A month of 13
        // rolls into the next year.
        calendar.set(Calendar.YEAR, day / 10000);
        calendar.set(Calendar.MONTH, (day / 100) % 100 - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day % 100);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * 构造时间戳
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static long getStampWithDayHourAndMinutes(int day, int hour, int minute) {
        // Epoch milliseconds of that local date and time in the default zone.
        return getDateWithDayHourAndMinutes(day, hour, minute).getTime();
    }

    public static int getPositonOfDayOnMonth(Date specifiedDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);

        // Day of month, counted from 1.
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取一天开始的时间，即0时0分0秒
     * @param time
     * @return
     */
    public static long getDayBegin(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Local midnight in the default zone, which differs from truncating the stamp to a
        // multiple of 86400000 unless the zone's offset is zero.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 毫秒级时间戳-->秒级时间戳
     * @param stamp
     * @return
     */
    public static long getStampOfTenBit(long stamp) {
        // Assumes a 13-digit millisecond stamp, whose first ten characters of decimal text are the
        // seconds: 1234567890123 gives 1234567890. Text shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        return Long.parseLong(String.valueOf(stamp).substring(0, 10));
    }
}
