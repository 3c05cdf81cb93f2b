/*
 * Wraps a fee query result as one SummaryBean of totals plus a list of FeesBean detail rows.
 * SummaryBean is a static nested class, so it can be built without an outer instance. No value is
 * computed here; every amount and count is stored as set.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ClientFeeInfoList {

    private SummaryBean summary;
    /**
     * Null until setDetails is called; the list passed in is kept by reference.
     */
    private List<FeesBean> details;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<FeesBean> getDetails() {
        return details;
    }

    public void setDetails(List<FeesBean> details) {
        this.details = details;
    }

    /**
     * Holds a count, several long amounts, a host and the date range for the whole result.
     */
    public static class SummaryBean {

        /**
         * Set directly and not checked against the size of details.
         */
        private int totalcount;
        private long amount;
        private long orderamount;
        private long balanceamount;
        private long initamount;

        public long getInitamount() {
            return initamount;
        }

        public void setInitamount(long initamount) {
            this.initamount = initamount;
        }

        /**
         * Stored separately from balanceamount; nothing here links the two.
         */
        private long calcbalanceamount;

        public long getCalcbalanceamount() {
            return calcbalanceamount;
        }

        public void setCalcbalanceamount(long calcbalanceamount) {
            this.calcbalanceamount = calcbalanceamount;
        }

        private String host;
        private String bdate;
        private String edate;

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(long orderamount) {
            this.orderamount = orderamount;
        }

        public long getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(long balanceamount) {
            this.balanceamount = balanceamount;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getBdate() {
            return bdate;
        }

        public void setBdate(String bdate) {
            this.bdate = bdate;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        /**
         * Prints totalcount, amount, orderamount, balanceamount, host and both dates, but leaves
         * out initamount and calcbalanceamount, so two summaries that differ only in those two
         * fields print the same.
         */
        @Override
        public String toString() {
            return "SummaryBean{" +
                    "totalcount=" + totalcount +
                    ", amount=" + amount +
                    ", orderamount=" + orderamount +
                    ", balanceamount=" + balanceamount +
                    ", host='" + host + '\'' +
                    ", bdate='" + bdate + '\'' +
                    ", edate='" + edate + '\'' +
                    '}';
        }
    }
}
