/*
 * Holds one order report response: a follow-on navigation object, a summary of totals, column
 * headings and detail rows. Detail rows stay as org.json objects rather than a fixed class, so a
 * report can carry whatever columns it likes, and readers pull values by key. Accessors store and
 * return references unchanged, so the lists handed out are the live ones.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderReportObject {

    /**
     * next : {"route":"RZeroSaleManage/RZeroSaleDetail","from":{"ordertype":0,"state":3,"filter":null,"sortcolumn":""},"send":["pguid","colorsize"],"detail":true}
     * summary : {"camount":5000,"totalfinishqty":0,"totalorder":1,"totalcount":100,"totalproduct":20,"totalquantity":200,"totalamount":20000,"gainamount":0}
     * heads : [{"name":"商品款号","textalign":1,"width":3,"id":1},{"name":"商品名称","textalign":1,"width":3,"id":2},{"name":"颜色码数","textalign":1,"width":2,"id":3},{"name":"数量","textalign":3,"width":2,"id":4},{"name":"金额","textalign":3,"width":3,"id":5}]
     * details : {"pguid":"5d6fa59ec29c1ad5d220bd3d","itemno":"100-1","pname":"商品项目444//A106","colorsize":"颜色XL//码数X/7//颜色XXXL//2//颜色XXL//2//颜色M//12//颜色L//12","quantity":35,"amount":3500,"camount":500}
     */

    private NextBean next;
    private SummaryBean summary;
    /**
     * heads and details are separate lists; nothing here checks that each row has a value for
     * every heading.
     */
    private ArrayList<HeadsBean> heads;
    /**
     * Each row is a JSONObject read by name; with the sample row, getInt("quantity") returns 35
     * and getString("itemno") returns 100-1, while a missing key makes these getters throw
     * JSONException.
     */
    private ArrayList<JSONObject> details;

    public NextBean getNext() {
        return next;
    }

    public void setNext(NextBean next) {
        this.next = next;
    }

    public ArrayList<HeadsBean> getHeads() {
        return heads;
    }

    public void setHeads(ArrayList<HeadsBean> heads) {
        this.heads = heads;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public ArrayList<JSONObject> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<JSONObject> details) {
        this.details = details;
    }

    /**
     * Static nested totals holder; camount, totalamount and gainamount are long while the counts
     * are int.
     */
    public static class SummaryBean {
        /**
         * camount : 5000
         * totalfinishqty : 0
         * totalorder : 1
         * totalcount : 100
         * totalproduct : 20
         * totalquantity : 200
         * totalamount : 20000
         * gainamount : 0
         */

        private long camount;
        /**
         * The int counts top out at 2,147,483,647; sample values such as totalquantity 200 and
         * totalcount 100 sit far below that.
         */
        private int totalfinishqty;
        private int totalorder;
        private int totalcount;
        private int totalproduct;
        private int totalquantity;
        /**
         * Stored as given; nothing here sums detail rows into this total.
         */
        private long totalamount;
        private long gainamount;

        public long getCamount() {
            return camount;
        }

        public void setCamount(long camount) {
            this.camount = camount;
        }

        public int getTotalfinishqty() {
            return totalfinishqty;
        }

        public void setTotalfinishqty(int totalfinishqty) {
            this.totalfinishqty = totalfinishqty;
        }

        public int getTotalorder() {
            return totalorder;
        }

        public void setTotalorder(int totalorder) {
            this.totalorder = totalorder;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public int getTotalproduct() {
            return totalproduct;
        }

        public void setTotalproduct(int totalproduct) {
            this.totalproduct = totalproduct;
        }

        public int getTotalquantity() {
            return totalquantity;
        }

        public void setTotalquantity(int totalquantity) {
            this.totalquantity = totalquantity;
        }

        public long getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(long totalamount) {
            this.totalamount = totalamount;
        }

        public long getGainamount() {
            return gainamount;
        }

        public void setGainamount(long gainamount) {
            this.gainamount = gainamount;
        }
    }
}
