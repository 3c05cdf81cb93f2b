/*
 * Holds an order report response whose detail rows are left as plain objects, along with
 * navigation info, a summary and column headings. The summary field uses the SummaryBean of
 * another class, OrderReport, and its getter and setter share that type; a nested SummaryBean with
 * an extra totalunfinishqty field is declared here as well. Accessors store and return references
 * unchanged.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

/**
 * 此类接收单据资料的更多列表中String类型的值
 * 订单报表所需字段
 */

public class OrderReportString {

    /**
     * next : {"route":"RZeroSaleManage/RZeroSaleDetail","from":{"ordertype":0,"state":3,"filter":null,"sortcolumn":""},"send":["pguid","colorsize"],"detail":true}
     * summary : {"camount":5000,"totalfinishqty":0,"totalorder":1,"totalcount":100,"totalproduct":20,"totalquantity":200,"totalamount":20000,"gainamount":0}
     * heads : [{"name":"商品款号","textalign":1,"width":3,"id":1},{"name":"商品名称","textalign":1,"width":3,"id":2},{"name":"颜色码数","textalign":1,"width":2,"id":3},{"name":"数量","textalign":3,"width":2,"id":4},{"name":"金额","textalign":3,"width":3,"id":5}]
     * details : {"pguid":"5d6fa59ec29c1ad5d220bd3d","itemno":"100-1","pname":"商品项目444//A106","colorsize":"颜色XL//码数X/7//颜色XXXL//2//颜色XXL//2//颜色M//12//颜色L//12","quantity":35,"amount":3500,"camount":500}
     */

    private NextBean next;
    private OrderReport.SummaryBean summary;
    /**
     * heads is not tied to details in any code here, so a row may lack a value for a heading.
     */
    private ArrayList<HeadsBean> heads;
    /**
     * Typed as Object, so a row may be any value; readers must check its type before casting, or a
     * ClassCastException follows.
     */
    private ArrayList<Object> details;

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

    /**
     * Returns the OrderReport.SummaryBean instance held, not a copy.
     */
    public OrderReport.SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(OrderReport.SummaryBean summary) {
        this.summary = summary;
    }

    public ArrayList<Object> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Object> details) {
        this.details = details;
    }

    /**
     * Static nested totals holder; amount fields are long, counts are int.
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
         * Counts are ints capped at 2,147,483,647; sample figures such as totalorder 1 and
         * totalproduct 20 fit easily.
         */
        private int totalfinishqty;
        private int totalorder;
        private int totalcount;
        private int totalproduct;
        private int totalquantity;
        /**
         * Stored as given; nothing here derives totalamount or camount from the detail rows.
         */
        private long totalamount;
        private long gainamount;
        /**
         * Public with no accessor, unlike its private neighbours, so it is read and written
         * directly; it starts at 0.
         */
        public int totalunfinishqty;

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
