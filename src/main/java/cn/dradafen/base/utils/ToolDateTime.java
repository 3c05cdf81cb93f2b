package cn.dradafen.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows and sends them: "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss". The "Older"
 * helpers step back from today; the variants ending in 2, 6 and 7 give the day after, so that a
 * range up to today spans exactly one month, year or week.
 */
public class ToolDateTime {
    private static ToolDateTime mInstance;

    private ToolDateTime() {
    }

    public static ToolDateTime getInstance() {
        if (mInstance == null) {
            mInstance = new ToolDateTime();
        }
        return mInstance;
    }

    private SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    private SimpleDateFormat timeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    private String shift(int field, int amount, int days) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        c.add(Calendar.DAY_OF_MONTH, days);
        return dayFormat().format(c.getTime());
    }

    public String getdate() {
        return dayFormat().format(new Date());
    }

    public String getdateTime() {
        return timeFormat().format(new Date());
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today plus day days: -1 gives yesterday. */
    public String getdateOlderDay(int day) {
        return shift(Calendar.DAY_OF_MONTH, day, 0);
    }

    /** The first day of the week ending today: -7 gives six days ago. */
    public String getdateOlder7(int day) {
        return shift(Calendar.DAY_OF_MONTH, day, 1);
    }

    public String getdateOlderMonth(int month) {
        return shift(Calendar.MONTH, month, 0);
    }

    public String getdateOlderMonth6(int month) {
        return shift(Calendar.MONTH, month, 1);
    }

    /** The first day of this month. */
    public String getdateOlderMonth2() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return dayFormat().format(c.getTime());
    }

    public String getdateYearOld(int year) {
        return shift(Calendar.YEAR, year, 0);
    }

    public String getdateYearOld(int year, int day) {
        return shift(Calendar.YEAR, year, day);
    }

    public String getdateYearOld2(int year) {
        return shift(Calendar.YEAR, year, 1);
    }

    private Date parse(String date) {
        if (date == null) {
            return null;
        }
        date = date.trim().replace("T", " ");
        try {
            return date.length() > 10 ? timeFormat().parse(date) : dayFormat().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private String step(String date, int days) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return dayFormat().format(c.getTime());
    }

    public String getSpecifiedDayBefore(String date) {
        return step(date, -1);
    }

    public String getSpecifiedDayAfter(String date) {
        return step(date, 1);
    }

    /** Milliseconds of a date or time; 0 when it does not parse. */
    public long stringTime2Long(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    public long longtian(String date) {
        return stringTime2Long(date);
    }

    /** Whole hours from start to end (both "yyyy-MM-dd HH:mm:ss"); 0 when either does not parse. */
    public int getTimeDifference(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        return (int) ((e.getTime() - s.getTime()) / 3600000L);
    }

    private long days(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86400000L;
    }

    /** Days from today to date: a future date is positive, yesterday is -1. */
    public int getTimeDay(String date) {
        Date d = parse(date);
        return d == null ? 0 : (int) (days(d) - days(new Date()));
    }

    /** Days from date to today: yesterday is 1. */
    public int day(String date) {
        return -getTimeDay(date);
    }

    /** The date part of an order date, for its label. */
    public String amountAndDay(String orderdate) {
        if (orderdate == null) {
            return "单据日期";
        }
        String s = orderdate.replace("T", " ");
        return s.length() > 10 ? s.substring(0, 10) : s;
    }
}
