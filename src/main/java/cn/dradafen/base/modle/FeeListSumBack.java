/*
 * Models a fee summary in three nested levels: overall in and out totals, then a list of per-date
 * groups with their own totals, then a list of fee entries inside each group. Each class only
 * stores and returns values through plain getters and setters. Nothing here adds up the entries or
 * checks that group totals match the overall totals. The sample comments show the expected shape,
 * and the field names match its keys.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class FeeListSumBack {

    /**
     * inamount : 1000
     * outamount : 0
     * listdate : [{"feedate":"2020-05-14","inamount":1000,"outamount":0,"details":[{"feetype":1,"feedate":"2020-05-14T00:00:00","fname":"旺铺费","amount":1000}]}]
     */

    private long inamount;
    private long outamount;
    /**
     * Null until set, and getListdate returns this same list, so a caller's changes to it are seen
     * by this object.
     */
    private List<ListDate> listdate;

    public long getInamount() {
        return inamount;
    }

    public void setInamount(long inamount) {
        this.inamount = inamount;
    }

    public long getOutamount() {
        return outamount;
    }

    public void setOutamount(long outamount) {
        this.outamount = outamount;
    }

    public List<ListDate> getListdate() {
        return listdate;
    }

    public void setListdate(List<ListDate> listdate) {
        this.listdate = listdate;
    }

    /**
     * One per-date group, in which feedate is kept as a raw string (date-only in the sample) and
     * is never parsed here.
     */
    public static class ListDate {
        /**
         * feedate : 2020-05-14
         * inamount : 1000
         * outamount : 0
         * details : [{"feetype":1,"feedate":"2020-05-14T00:00:00","fname":"旺铺费","amount":1000}]
         */

        private String feedate;
        private long inamount;
        private long outamount;
        /**
         * Entries for this group; the group's inamount and outamount are stored separately and are
         * not derived from these amounts.
         */
        private List<Detail> details;

        public String getFeedate() {
            return feedate;
        }

        public void setFeedate(String feedate) {
            this.feedate = feedate;
        }

        public long getInamount() {
            return inamount;
        }

        public void setInamount(long inamount) {
            this.inamount = inamount;
        }

        public long getOutamount() {
            return outamount;
        }

        public void setOutamount(long outamount) {
            this.outamount = outamount;
        }

        public List<Detail> getDetails() {
            return details;
        }

        public void setDetails(List<Detail> details) {
            this.details = details;
        }

        /**
         * A single fee line, in which aname and id are fields beyond the sample that stay null and
         * 0 when never set.
         */
        public static class Detail {
            /**
             * feetype : 1
             * feedate : 2020-05-14T00:00:00
             * fname : 旺铺费
             * amount : 1000
             */

            private int feetype;
            /**
             * Unlike the group's feedate, the sample shows a date-and-time string here, and it is
             * also kept unparsed.
             */
            private String feedate;
            private String fname;
            private String aname;
            private long amount;
            private int id;

            public int getFeetype() {
                return feetype;
            }

            public void setFeetype(int feetype) {
                this.feetype = feetype;
            }

            public String getFeedate() {
                return feedate;
            }

            public void setFeedate(String feedate) {
                this.feedate = feedate;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public String getAname() {
                return aname;
            }

            public void setAname(String aname) {
                this.aname = aname;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
