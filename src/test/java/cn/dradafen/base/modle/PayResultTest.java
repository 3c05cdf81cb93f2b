/*
 * Builds a PayResult from a map holding "resultStatus" and "result" and checks both getters return
 * the map's strings unchanged, the JSON in result included.
 */
package cn.dradafen.base.modle;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultTest {

    @Test
    public void readsStatusAndResultFromThePayMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"out_trade_no\":\"1\"}");
        PayResult payResult = new PayResult(raw);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"out_trade_no\":\"1\"}", payResult.getResult());
    }
}
