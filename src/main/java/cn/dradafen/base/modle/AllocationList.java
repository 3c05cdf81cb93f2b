/*
 * Holds a page of allocation orders plus a small object with the in-transit count.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class AllocationList {
    private ArrayList<AllocationinfosBean> allocationinfos;
    private OnwayinfoBean onwayinfo;

    public ArrayList<AllocationinfosBean> getAllocationinfos() {
        return allocationinfos;
    }

    public OnwayinfoBean getOnwayinfo() {
        return onwayinfo;
    }

    /**
     * One allocation order row. Every field but position is read-only.
     */
    public static class AllocationinfosBean {
        private int id;
        private String orderid;
        private String orderno;
        private int ordertype;
        private String orderdate;
        private String fromname;
        private String toname;
        private long totalquantity;
        /**
         * The only writable field, and it has no getter here. Callers can store the row's index in
         * the list on it.
         */
        private int position;

        public int getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrderno() {
            return orderno;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getFromname() {
            return fromname;
        }

        public String getToname() {
            return toname;
        }

        public long getTotalquantity() {
            return totalquantity;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Wraps a single count in its own object, so the summary arrives separately from the rows.
     */
    public static class OnwayinfoBean {
        private int onwaycount;

        public int getOnwaycount() {
            return onwaycount;
        }
    }
}
