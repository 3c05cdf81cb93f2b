/*
 * Holds an account flow result: a summary of totals and a list of fee rows. It has getters only,
 * so whatever builds the object fills its fields.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class AccountFlow {
    private SummaryBean summary;
    private ArrayList<FeesBean> fees;

    public SummaryBean getSummary() {
        return summary;
    }

    public ArrayList<FeesBean> getFees() {
        return fees;
    }

    /**
     * Aggregate figures of the flow. The amounts are long, so large totals in small units do not
     * overflow an int, while the row count stays an int.
     */
    public static class SummaryBean {
        private long inamount;
        private long outamount;
        private long initamount;
        private int totalcount;

        public long getInamount() {
            return inamount;
        }

        public long getOutamount() {
            return outamount;
        }

        public long getInitamount() {
            return initamount;
        }

        public int getTotalcount() {
            return totalcount;
        }
    }
}
