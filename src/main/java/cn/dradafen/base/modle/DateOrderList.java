/*
 * Pairs one SummaryinfoBean with a list of OrderList rows; both are reachable only through
 * getters, so they stay null unless filled from outside, for example by reflection.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class DateOrderList {
    private SummaryinfoBean summaryinfo;
    private List<OrderList> orderlists;

    public SummaryinfoBean getSummaryinfo() {
        return summaryinfo;
    }

    /**
     * Returns null when no list was filled in.
     */
    public List<OrderList> getOrderlists() {
        return orderlists;
    }

    /**
     * Holds count, totalamount, actamount, owing, returnamount and dueamount; the first four can
     * be read and written, but returnamount and dueamount have getters only and stay 0 unless
     * filled by reflection.
     */
    public static class SummaryinfoBean {
        private int count;
        private long totalamount;
        private long actamount;
        private long owing;
        private long returnamount;
        private long dueamount;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(long totalamount) {
            this.totalamount = totalamount;
        }

        public long getActamount() {
            return actamount;
        }

        public void setActamount(long actamount) {
            this.actamount = actamount;
        }

        public long getOwing() {
            return owing;
        }

        public void setOwing(long owing) {
            this.owing = owing;
        }

        public long getReturnamount() {
            return returnamount;
        }

        public long getDueamount() {
            return dueamount;
        }
    }
}
