/*
 * Fixes the default zone and locale around each test, then checks DateTimeHelper's period
 * comparisons, gaps, string building and parsing, date offsets, period bounds and stamp
 * conversions. Helper d parses through DateTimeHelper itself, and s formats a Date back with the
 * same pattern, so most checks compare readable text. The expectations show weeks running Sunday
 * to Saturday and gaps counted in calendar units, ignoring time of day.
 */
package com.ju.lib.utils.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateTimeHelperTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    private TimeZone savedZone;
    private Locale savedLocale;
    private DateFormat format;

    @Before
    public void fixZoneAndLocale() {
        // Saving the JVM defaults lets restore put them back, so other test classes in the same
        // JVM do not inherit the fixed zone and locale.
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        // A fixed UTC+8 zone makes day boundaries and the getTimeZone text deterministic. The US
        // locale fixes week rules and month names such as "Feb".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.US);
        // This is created after setDefault, so the format also uses the Shanghai zone.
        format = new SimpleDateFormat(PATTERN, Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    private static Date d(String text) {
        return DateTimeHelper.constructDateWithString(text, PATTERN);
    }

    private String s(Date date) {
        return format.format(date);
    }

    @Test
    public void samePeriods() {
        // Sunday 00:00 through Saturday 23:59 is one week, and the next instant, Sunday 00:00,
        // starts another.
        assertTrue(DateTimeHelper.isInSameWeek(d("2016-02-21 00:00"), d("2016-02-27 23:59")));
        assertFalse(DateTimeHelper.isInSameWeek(d("2016-02-27 23:59"), d("2016-02-28 00:00")));
        // The same weekday a year apart is not the same week, so the comparison cannot rest on
        // week-of-year alone.
        assertFalse(DateTimeHelper.isInSameWeek(d("2015-02-25 10:00"), d("2016-02-25 10:00")));
        // The last days of one year can share a Sunday-started week with the first days of the
        // next. Under US week rules the first and last Sundays of 2017 both report week-of-year 1,
        // yet they are a year apart.
        assertTrue(DateTimeHelper.isInSameWeek(d("2015-12-31 10:00"), d("2016-01-01 10:00")));
        assertFalse(DateTimeHelper.isInSameWeek(d("2017-01-01 10:00"), d("2017-12-31 10:00")));
        assertTrue(DateTimeHelper.isInSameMonth(d("2016-02-01 00:00"), d("2016-02-29 23:00")));
        assertFalse(DateTimeHelper.isInSameMonth(d("2015-02-01 00:00"), d("2016-02-01 00:00")));
        assertTrue(DateTimeHelper.isInSameDay(d("2016-02-25 00:00"), d("2016-02-25 23:59")));
        assertFalse(DateTimeHelper.isInSameDay(d("2016-02-25 23:59"), d("2016-02-26 00:00")));
        // Minutes are compared on raw millisecond stamps: 60000 and 119999 both fall in minute 1,
        // while 59999 is the last millisecond of minute 0.
        assertTrue(DateTimeHelper.isInSameMinute(60000, 119999));
        assertFalse(DateTimeHelper.isInSameMinute(59999, 60000));
    }

    @Test
    public void gaps() {
        // Day gaps count calendar days crossed, not 24-hour spans. 23:00 to 01:00 the next day is
        // two hours yet gives 1. Going backwards is negative: -2 across the leap day, although
        // only 47 hours separate the times.
        assertEquals(1, DateTimeHelper.getGapDayCount(d("2016-02-28 23:00"), d("2016-02-29 01:00")));
        assertEquals(-2, DateTimeHelper.getGapDayCount(d("2016-03-01 08:00"), d("2016-02-28 09:00")));
        // Week gaps count Sunday-started weeks crossed. Saturday to the next Sunday is 1, Sunday
        // to Saturday of the same week is 0, and two weeks back is -2.
        assertEquals(1, DateTimeHelper.getGapWeekCount(d("2016-02-27 10:00"), d("2016-02-28 10:00")));
        assertEquals(0, DateTimeHelper.getGapWeekCount(d("2016-02-21 10:00"), d("2016-02-27 10:00")));
        assertEquals(-2, DateTimeHelper.getGapWeekCount(d("2016-02-25 10:00"), d("2016-02-11 10:00")));
        // Month gaps compare month fields, not elapsed time, so one day across a month end gives
        // 1. November to February the next year is 12 * 1 + (1 - 10) = 3 with zero-based months.
        assertEquals(1, DateTimeHelper.getGapMonthCount(d("2016-01-31 00:00"), d("2016-02-01 00:00")));
        assertEquals(3, DateTimeHelper.getGapMonthCount(d("2019-11-30 00:00"), d("2020-02-01 00:00")));
        // One hour across New Year is a year gap of 1.
        assertEquals(1, DateTimeHelper.getGapYearCount(d("2019-12-31 23:00"), d("2020-01-01 00:00")));
    }

    @Test
    public void dateStrings() {
        // The month is zero-based and an out-of-range day rolls over, so month 0, day 32 becomes
        // the first of the next month.
        assertEquals("2016-02-01", DateTimeHelper.constructDateString(2016, 0, 32, "yyyy-MM-dd"));
        // Month 1 is February. The locale fixed in setUp is what makes the expected text "Feb".
        assertEquals("Feb 2016", DateTimeHelper.constructDateString(2016, 1, 3, "MMM yyyy"));
        assertEquals(d("2016-02-25 10:30"), DateTimeHelper.constructDateWithString("2016-02-25 10:30", format));
        // Text that does not match the pattern, null text or a null pattern all give null instead
        // of an exception.
        assertNull(DateTimeHelper.constructDateWithString("25/02/2016", PATTERN));
        assertNull(DateTimeHelper.constructDateWithString("25/02/2016", format));
        assertNull(DateTimeHelper.constructDateWithString(null, PATTERN));
        // The (String) cast picks the pattern-string overload, because a bare null would be
        // ambiguous with the DateFormat overload.
        assertNull(DateTimeHelper.constructDateWithString("2016", (String) null));
    }

    @Test
    public void offsets() {
        Date thursday = d("2016-02-25 10:30");
        // Day offsets keep the time of day. Five days after the Thursday passes the leap day and
        // lands in March.
        assertEquals("2016-02-23 10:30", DateTimeHelper.getDayBeforeSpecifiedDay(thursday, 2, format));
        assertEquals("2016-03-01 10:30", DateTimeHelper.getDayAfterSpecifiedDay(thursday, 5, format));
        // For a null date the overload taking a DateFormat returns an empty string, while the
        // Date-returning overload returns null.
        assertEquals("", DateTimeHelper.getDayBeforeSpecifiedDay(null, 2, format));
        assertNull(DateTimeHelper.getDayAfterSpecifiedDay(null, 2));
        assertEquals("2016-02-18 10:30", s(DateTimeHelper.getWeekBeforeSpecifiedDay(thursday, 1)));
        // Stepping back 7 days from the second of March passes the leap day and lands on the 24th.
        assertEquals("2016-02-24 10:30", s(DateTimeHelper.getWeekBeforeSpecifiedDay(d("2016-03-02 10:30"), 1)));
        assertEquals("2016-03-03 10:30", s(DateTimeHelper.getWeekAfterSpecifiedDay(thursday, 1)));
        DateFormat day = new SimpleDateFormat("MM-dd", Locale.US);
        // With a DateFormat, week offsets return the whole target week as "first~last", Sunday to
        // Saturday. A null format gives an empty string.
        assertEquals("02-14~02-20", DateTimeHelper.getWeekBeforeSpecifiedDay(thursday, 1, day));
        assertEquals("02-28~03-05", DateTimeHelper.getWeekAfterSpecifiedDay(thursday, 1, day));
        assertEquals("", DateTimeHelper.getWeekBeforeSpecifiedDay(thursday, 1, null));
        // A month before the 31st clamps to the last day of the shorter month, the 29th in a leap
        // February.
        assertEquals("2016-02-29 08:00",
                DateTimeHelper.getMonthBeforeSpecifiedDay(d("2016-03-31 08:00"), 1, format));
        assertEquals("2016-04-25 10:30", DateTimeHelper.getMonthAfterSpecifiedDay(thursday, 2, format));
        assertEquals("", DateTimeHelper.getMonthBeforeSpecifiedDay(null, 1, format));
        assertEquals("2016-01-25 10:30", s(DateTimeHelper.getMonthBeforeSpecifiedDay(thursday, 1)));
        // A year after a leap day clamps to the 28th.
        assertEquals("2017-02-28 08:00", s(DateTimeHelper.getYearAfterSpecifiedDay(d("2016-02-29 08:00"), 1)));
        assertEquals("2014-02-25 10:30", s(DateTimeHelper.getYearBeforeSpecifiedDay(thursday, 2)));
        assertNull(DateTimeHelper.getYearBeforeSpecifiedDay(null, 2));
        // These move whole weeks, then go to that week's Sunday or Saturday and keep the time. One
        // week back from Thursday the 25th gives Sunday the 14th, and two weeks back gives
        // Saturday the 13th.
        assertEquals("2016-02-14 10:30", s(DateTimeHelper.getFirstDayOfWeekBeforeSpecifiedDay(thursday, 1)));
        assertEquals("2016-02-28 10:30", s(DateTimeHelper.getFirstDayOfWeekAfterSpecifiedDay(thursday, 1)));
        assertEquals("2016-02-13 10:30", s(DateTimeHelper.getLastDayOfWeekBeforeSpecifiedDay(thursday, 2)));
        assertEquals("2016-03-05 10:30", s(DateTimeHelper.getLastDayOfWeekAfterSpecifiedDay(thursday, 1)));
        assertNull(DateTimeHelper.getFirstDayOfWeekBeforeSpecifiedDay(null, 1));
        assertNull(DateTimeHelper.getLastDayOfWeekBeforeSpecifiedDay(null, 1));
    }

    @Test
    public void periodBoundsAndCounts() {
        Date leapDay = d("2016-02-29 10:30");
        // The leap day is a Monday, so its week runs from Sunday the 28th to Saturday the 5th. A
        // Saturday maps back to the Sunday six days earlier.
        assertEquals("2016-02-28 10:30", s(DateTimeHelper.getFirstDayOfWeek(leapDay)));
        assertEquals("2016-03-05 10:30", s(DateTimeHelper.getLastDayOfWeek(leapDay)));
        assertEquals("2016-02-21 10:30", s(DateTimeHelper.getFirstDayOfWeek(d("2016-02-27 10:30"))));
        assertEquals("2016-02-01 10:30", s(DateTimeHelper.getFirstDayOfMonth(leapDay)));
        // Period bounds change only the date fields and keep 10:30.
        assertEquals("2016-02-29 10:30", s(DateTimeHelper.getLastDayOfMonth(d("2016-02-03 10:30"))));
        assertEquals("2016-01-01 10:30", s(DateTimeHelper.getFirstDayOfYear(leapDay)));
        assertEquals("2016-12-31 10:30", s(DateTimeHelper.getLastDayOfYear(leapDay)));
        assertEquals(29, DateTimeHelper.getDayCountOfMonth(leapDay));
        assertEquals(28, DateTimeHelper.getDayCountOfMonth(d("2015-02-10 00:00")));
        assertEquals(366, DateTimeHelper.getDayCountOfYear(leapDay));
        assertEquals(365, DateTimeHelper.getDayCountOfYear(d("2015-02-10 00:00")));
        // The week count follows the month's Sunday-started rows. February 2016 starts on a Monday
        // and spans 5 rows, while February 2015 starts on a Sunday and fits exactly 4.
        assertEquals(5, DateTimeHelper.getWeekCountOfMonth(leapDay));
        assertEquals(4, DateTimeHelper.getWeekCountOfMonth(d("2015-02-10 00:00")));
        assertEquals(29, DateTimeHelper.getPositonOfDayOnMonth(leapDay));
    }

    @Test
    public void stampsAndClockValues() {
        // 90000 / 60000 = 1.5 minutes and 1800000 / 3600000 = 0.5 hours. Both are exact doubles,
        // so a delta of 0 is safe.
        assertEquals(1.5, DateTimeHelper.stampConvertToMinutes(90000), 0);
        assertEquals(0.5, DateTimeHelper.stampConvertToHours(1800000), 0);
        assertEquals(1234L, DateTimeHelper.getDateWithStamp(1234).getTime());
        Date date = d("2016-02-25 10:30");
        assertEquals(10, DateTimeHelper.getValueOfTime(date, Calendar.HOUR_OF_DAY));
        // Calendar.MONTH is zero-based, so February reads 1.
        assertEquals(1, DateTimeHelper.getValueOfTime(date, Calendar.MONTH));
        // 125000 ms is 2 minutes 5 seconds, and the result 120000 drops the extra 5 seconds.
        assertEquals(120000, DateTimeHelper.getStampWithRoundingMinute(125000));
        // The offset is written as hours and minutes run together, with no separator or leading
        // zero: +8:00 gives "800" and -3:30 gives "-330".
        assertEquals("800", DateTimeHelper.getTimeZone());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        assertEquals("-330", DateTimeHelper.getTimeZone());
        // The zone is set back because the checks below expect UTC+8 dates.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Hour, minute and second are set on the same day. Hour 24 rolls over to midnight of the
        // next day. The seconds are checked through getValueOfTime, because the minute-level
        // format cannot show them.
        assertEquals("2016-02-25 07:05", s(DateTimeHelper.getSpecialOclock(date, 7, 5, 9)));
        assertEquals(0, DateTimeHelper.getValueOfTime(DateTimeHelper.getSpecialOclock(date, 7, 5, 0), Calendar.SECOND));
        assertEquals("2016-02-26 00:00", s(DateTimeHelper.getSpecialOclock(date, 24, 0, 0)));
        // The day is an int in yyyyMMdd form, such as 20150101.
        assertEquals(d("2015-01-01 08:30"), DateTimeHelper.getDateWithDayHourAndMinutes(20150101, 8, 30));
        assertEquals(d("2015-12-31 23:59").getTime(), DateTimeHelper.getStampWithDayHourAndMinutes(20151231, 23, 59));
        // getDayBegin truncates a stamp to local midnight, and adding 59 ms keeps it inside the
        // same day.
        assertEquals(d("2016-02-25 00:00").getTime(), DateTimeHelper.getDayBegin(date.getTime() + 59));
        // A 13-digit millisecond stamp keeps its first ten digits, the whole seconds:
        // 1450000000123 becomes 1450000000.
        assertEquals(1450000000L, DateTimeHelper.getStampOfTenBit(1450000000123L));
    }

    /**
     * A 9-digit stamp is too short for the ten-digit cut. The expected
     * StringIndexOutOfBoundsException shows that the cut works on the decimal text.
     */
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void stampOfTenBitRejectsShortStamps() {
        DateTimeHelper.getStampOfTenBit(123456789L);
    }
}
