/*
 * Wraps a SummaryBean with a long amount and an int totalcount, plus a list of Customer rows; both
 * are getter-only, so they stay null unless filled by reflection.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class Duelist {
    private SummaryBean summary;
    private ArrayList<Customer> details;

    public SummaryBean getSummary() {
        return summary;
    }

    public ArrayList<Customer> getDetails() {
        return details;
    }

    public static class SummaryBean {
        private long amount;
        private int totalcount;

        public long getAmount() {
            return amount;
        }

        public int getTotalcount() {
            return totalcount;
        }
    }
}
