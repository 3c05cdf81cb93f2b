/*
 * Models an integral listing reply as one summary block and a list of per-record entries. Both
 * nested classes are plain holders whose getters and setters only store and return values, so no
 * totals are computed or checked against the entries here. The field names match the keys of the
 * sample comments, including the spelling longegral, so any mapping by key depends on them staying
 * exactly as written.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class IntegralList {


    /**
     * integrals : [{"currlongegral":0,"increasingintegral":0,"increasingamount":0,"consumptionintegral":0,"consumptionamount":0,"remark":"","cguid":"O000000160332e900000003"},{"currlongegral":0,"increasingintegral":0,"increasingamount":0,"consumptionintegral":0,"consumptionamount":0,"remark":"","cguid":"O000000160332e900000003"}]
     * summary : {"increasinglongegral":0,"increasingamount":0,"consumptionlongegral":0,"consumptionamount":0}
     */

    private SummaryBean summary;
    /**
     * Null until set, and getIntegrals returns this same list, so a caller's changes to it reach
     * this object.
     */
    private List<LongegralsBean> integrals;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<LongegralsBean> getIntegrals() {
        return integrals;
    }

    public void setIntegrals(List<LongegralsBean> integrals) {
        this.integrals = integrals;
    }

    /**
     * Aggregate block in which each increasing and consumption pair holds a longegral value and an
     * amount, all 0 when unset.
     */
    public static class SummaryBean {
        /**
         * increasinglongegral : 0
         * increasingamount : 0
         * consumptionlongegral : 0
         * consumptionamount : 0
         */

        private long increasinglongegral;
        private long increasingamount;
        private long consumptionlongegral;
        private long consumptionamount;
        /**
         * Not part of the sample, and typed int while the other totals are long.
         */
        private int totalcount;

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public long getIncreasinglongegral() {
            return increasinglongegral;
        }

        public void setIncreasinglongegral(long increasinglongegral) {
            this.increasinglongegral = increasinglongegral;
        }

        public long getIncreasingamount() {
            return increasingamount;
        }

        public void setIncreasingamount(long increasingamount) {
            this.increasingamount = increasingamount;
        }

        public long getConsumptionlongegral() {
            return consumptionlongegral;
        }

        public void setConsumptionlongegral(long consumptionlongegral) {
            this.consumptionlongegral = consumptionlongegral;
        }

        public long getConsumptionamount() {
            return consumptionamount;
        }

        public void setConsumptionamount(long consumptionamount) {
            this.consumptionamount = consumptionamount;
        }
    }

    /**
     * One entry of the list. Its names mix the longegral spelling for the current and balance
     * values with the integral spelling for increase and consumption, so keep each name as
     * written.
     */
    public static class LongegralsBean {
        /**
         * currlongegral : 0//当前积分
         * increasingintegral : 积分增加
         * increasingamount : 0//积分增加消费金额
         * consumptionintegral : 0 //积分消耗
         * consumptionamount : 0//消费金额
         * balancelongegral : 0//剩余积分
         * remark : 0//备注
         * oguid : 0//订单guid
         * cguid : 0//guid
         */
        private String createtime;
        private long currlongegral;
        private long increasingintegral;
        /**
         * The summary calls its matching total increasinglongegral, so entry and summary fields do
         * not share names.
         */
        private long increasingamount;
        private long consumptionintegral;
        private long consumptionamount;
        /**
         * Stored as given, and nothing here derives it from the other values: with 10 current, 5
         * increasing and 3 consumed, it does not become 12 unless a setter stores 12.
         */
        private long balancelongegral;
        private String remark;
        /**
         * The oguid and cguid values are kept as opaque strings and are never compared or checked
         * in this class.
         */
        private String oguid;
        private String cguid;
        /**
         * Typed long here, while id in other model classes such as GBList is int.
         */
        private long id;
        /**
         * The clientguid, createtime and id fields are absent from the sample, and createtime is a
         * raw string that is never parsed here.
         */
        private String clientguid;

        public String getClientguid() {
            return clientguid;
        }

        public void setClientguid(String clientguid) {
            this.clientguid = clientguid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public long getCurrlongegral() {
            return currlongegral;
        }

        public void setCurrlongegral(long currlongegral) {
            this.currlongegral = currlongegral;
        }

        public long getIncreasingintegral() {
            return increasingintegral;
        }

        public void setIncreasingintegral(long increasingintegral) {
            this.increasingintegral = increasingintegral;
        }

        public long getIncreasingamount() {
            return increasingamount;
        }

        public void setIncreasingamount(long increasingamount) {
            this.increasingamount = increasingamount;
        }

        public long getConsumptionintegral() {
            return consumptionintegral;
        }

        public void setConsumptionintegral(long consumptionintegral) {
            this.consumptionintegral = consumptionintegral;
        }

        public long getConsumptionamount() {
            return consumptionamount;
        }

        public void setConsumptionamount(long consumptionamount) {
            this.consumptionamount = consumptionamount;
        }

        public long getBalancelongegral() {
            return balancelongegral;
        }

        public void setBalancelongegral(long balancelongegral) {
            this.balancelongegral = balancelongegral;
        }

        public String getOguid() {
            return oguid;
        }

        public void setOguid(String oguid) {
            this.oguid = oguid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCguid() {
            return cguid;
        }

        public void setCguid(String cguid) {
            this.cguid = cguid;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
