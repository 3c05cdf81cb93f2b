/*
 * Checks ToolString's amount rounding and grouping, cost-price masking, input checks, reading
 * fields from row JSON, and trimming of server times. The singleton is shared across tests, so
 * @Before calls init and sets scale to 2 before each one. Any change a test makes to scale
 * therefore lasts only until the next test. The expectations treat long amounts as thousandths, so
 * 12345 stands for 12.345.
 */
package cn.dradafen.base.utils;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolStringTest {
    private final ToolString ts = ToolString.getInstance();

    @Before
    public void twoDecimalPlaces() {
        ts.init();
        ts.scale = 2;
    }

    @Test
    public void amountsRoundHalfUpToTheDecimalSetting() {
        // 12.345 rounded half up at two places gives 12.35.
        assertEquals("12.35", ts.format(12.345).toPlainString());
        // 12.345 rounds to 12.35, which is returned as thousandths: 12350.
        assertEquals(12350, ts.formatLong(12345));
        assertEquals("0.00", ts.doudefalt());
        ts.scale = 0;
        // At scale 0, 12.5 rounds up to 13 and is returned as 13000. In the next line, -12.5
        // rounds away from zero to -13.
        assertEquals(13000, ts.formatLong(12500));
        assertEquals("-13", ts.formatString(-12.5));
        // Only the integer part is grouped in threes; the sign and the decimals are kept. A number
        // of three digits or fewer comes back unchanged.
        assertEquals("-1,234,567.891", ts.insertComma("-1234567.891", 3));
        assertEquals("100", ts.insertComma("100", 3));
    }

    @Test
    public void costPricesAreMaskedWithoutThePermission() {
        // With first argument 1 the price shows even without permission. With 2 it is masked
        // unless the boolean is true.
        assertEquals("12.50", ts.getCPriceFromPermosstion2Show(1, false, 12.5));
        assertEquals("***", ts.getCPriceFromPermosstion2Show(2, false, 12.5));
        assertEquals("12.50", ts.getCPriceFromPermosstion2Show(2, true, 12.5));
        assertEquals("***", ts.getCPriceFromPermosstionOwing(2, false, 1));
        assertEquals("***", ts.getCPriceFromPermosstionStock(false, 1));
    }

    @Test
    public void inputChecks() {
        assertTrue(ts.isMobileNO("13800000000"));
        assertFalse(ts.isMobileNO("1380000000"));
        assertTrue(ts.isrealNumber("-12.5"));
        // A trailing dot with no digits after it is not accepted as a real number.
        assertFalse(ts.isrealNumber("12."));
        // Text that is not a number reads as 0.
        assertEquals(0, ts.number("abc"), 0);
        assertTrue(ts.isEmpty("  "));
    }

    @Test
    public void reportCellsAreReadFromTheRowJson() {
        String json = "{\"items\":[1],\"amount\":1234500,\"ok\":true}";
        // Scalar values come back as text. An array value and a missing key both give an empty
        // string.
        assertEquals("1234500", ts.readString("amount", new StringReader(json)));
        assertEquals("true", ts.readString("ok", new StringReader(json)));
        assertEquals("", ts.readString("items", new StringReader(json)));
        assertEquals("", ts.readString("missing", new StringReader(json)));
        // 1234500 thousandths is 1234.5, shown with grouping and two decimals. The second header
        // is masked when the flag is false.
        assertEquals("1,234.50", ts.readType("1234500", true, "金额"));
        assertEquals("***", ts.readType("1234500", false, "成本金额"));
    }

    @Test
    public void serverTimesAreCutToTheShownPart() {
        // The T becomes a space and the fraction is dropped. geTime2 cuts to minutes and geTime3
        // to the date.
        assertEquals("2020-01-02 10:11:12", ts.geTime("2020-01-02T10:11:12.123"));
        assertEquals("2020-01-02 10:11", ts.geTime2("2020-01-02T10:11:12"));
        assertEquals("2020-01-02", ts.geTime3("2020-01-02T10:11:12"));
        assertEquals(2020, ts.geTimeYear("2020-01-02"));
        assertEquals("", ts.geTime(null));
    }
}
