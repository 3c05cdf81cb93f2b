/*
 * Keeps the "resultStatus" and "result" entries of a raw string map, read once in the constructor.
 */
package cn.dradafen.base.modle;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * A missing key leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
