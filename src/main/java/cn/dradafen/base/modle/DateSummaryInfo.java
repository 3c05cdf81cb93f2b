/*
 * Holds long totals under one guid, two lists of DetailsBean lines and a remark. Most amounts are
 * read-only; only diffamount and pettyamount can also be written, and remark has a setter but no
 * getter. The detail getters return the stored ArrayList objects themselves, so adding to or
 * removing from a returned list changes this object.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class DateSummaryInfo {
    private String guid;
    private long sellamount;
    private long customerowing;
    private long customerrepay;
    private long otherincome;
    private long inamount;
    private long supplierpay;
    private long otherpay;
    private long outamount;
    private long consumptionamount;
    private long consumptionintegral;
    private long increasingintegral;
    /**
     * Writable together with pettyamount; DoSettle has fields with the same names typed double, so
     * copying a DoSettle value into this long needs an explicit cast, which drops any fraction.
     */
    private long diffamount;
    private long pettyamount;
    private ArrayList<DetailsBean> details;
    private ArrayList<DetailsBean> detailsyss;
    private String remark;

    public String getGuid() {
        return guid;
    }

    public long getSellamount() {
        return sellamount;
    }

    public long getCustomerowing() {
        return customerowing;
    }

    public long getCustomerrepay() {
        return customerrepay;
    }

    public long getOtherincome() {
        return otherincome;
    }

    public long getInamount() {
        return inamount;
    }

    public long getSupplierpay() {
        return supplierpay;
    }

    public long getOtherpay() {
        return otherpay;
    }

    public long getOutamount() {
        return outamount;
    }

    public long getConsumptionamount() {
        return consumptionamount;
    }

    public long getConsumptionintegral() {
        return consumptionintegral;
    }

    public long getIncreasingintegral() {
        return increasingintegral;
    }

    public long getDiffamount() {
        return diffamount;
    }

    public void setDiffamount(long diffamount) {
        this.diffamount = diffamount;
    }

    public long getPettyamount() {
        return pettyamount;
    }

    public void setPettyamount(long pettyamount) {
        this.pettyamount = pettyamount;
    }

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public ArrayList<DetailsBean> getDetailsyss() {
        return detailsyss;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A single line with aguid, aname and long inamount and outamount, read-only apart from
     * position, which has a setter but is never read here.
     */
    public static class DetailsBean {
        private String aguid;
        private String aname;
        private long inamount;
        private long outamount;
        private int position;

        public String getAguid() {
            return aguid;
        }

        public String getAname() {
            return aname;
        }

        public long getInamount() {
            return inamount;
        }

        public long getOutamount() {
            return outamount;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
