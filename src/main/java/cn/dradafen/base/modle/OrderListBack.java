/*
 * Read-only order-list reply: a summary whose only value is totalcount, and the page of OrderList
 * details; both stay null unless filled from outside.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class OrderListBack {
    private SummaryBean summary;
    private List<OrderList> details;

    public SummaryBean getSummary() {
        return summary;
    }

    public List<OrderList> getDetails() {
        return details;
    }

    public static class SummaryBean {
        private int totalcount;

        public int getTotalcount() {
            return totalcount;
        }
    }
}
