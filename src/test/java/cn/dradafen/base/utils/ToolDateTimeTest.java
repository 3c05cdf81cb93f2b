/*
 * Pins ToolDateTime's date arithmetic: whole hours between timestamp strings, neighbouring days,
 * and day counts relative to today. The dates in the second test are built with the class's own
 * getdateOlder helpers.
 */
package cn.dradafen.base.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ToolDateTimeTest {
    private final ToolDateTime dt = ToolDateTime.getInstance();

    @Test
    public void hoursAndDaysBetweenGivenDates() {
        // 10:00 to 11:30 on the next day is 25.5 hours, which is expected to truncate to 25. An
        // unparsable start gives 0 instead of throwing.
        assertEquals(25, dt.getTimeDifference("2020-01-01 10:00:00", "2020-01-02 11:30:00"));
        assertEquals(0, dt.getTimeDifference("bad", "2020-01-02 11:30:00"));
        // 2020 is a leap year, so the day before March 1 is February 29. An input with a T time
        // part is still accepted by getSpecifiedDayAfter.
        assertEquals("2020-02-29", dt.getSpecifiedDayBefore("2020-03-01"));
        assertEquals("2021-01-01", dt.getSpecifiedDayAfter("2020-12-31T08:00:00"));
        assertEquals(0, dt.stringTime2Long(null));
    }

    @Test
    public void daysCountFromToday() {
        assertEquals(1, dt.getTimeDay(dt.getdateOlderDay(1)));
        assertEquals(-7, dt.getTimeDay(dt.getdateOlderDay(-7)));
        assertEquals(7, dt.day(dt.getdateOlderDay(-7)));
        // a week that ends today starts six days back
        assertEquals(-6, dt.getTimeDay(dt.getdateOlder7(-7)));
        assertEquals(1, dt.getTimeDay(dt.getdateOlderMonth6(0)));
    }
}
