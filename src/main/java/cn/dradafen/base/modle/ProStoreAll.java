/*
 * Pairs a summary of totals with a list of Goodsinfo products. Each is replaced as a whole through
 * its setter, and the list is kept by reference.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ProStoreAll {
    private SummaryBean summary;
    private ArrayList<Goodsinfo> products;

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public ArrayList<Goodsinfo> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Goodsinfo> products) {
        this.products = products;
    }

    /**
     * Because SummaryBean is static, it can be created without an enclosing ProStoreAll instance.
     */
    public static class SummaryBean {
        /**
         * camount and tamount are longs, while quantity and totalcount are ints, so the two
         * amounts have a wider range than the counts.
         */
        private long camount;
        private long tamount;
        private int quantity;
        /**
         * totalcount is stored on its own. Nothing here keeps it equal to the size of the products
         * list.
         */
        private int totalcount;

        public long getCamount() {
            return camount;
        }

        public void setCamount(long camount) {
            this.camount = camount;
        }

        public long getTamount() {
            return tamount;
        }

        public void setTamount(long tamount) {
            this.tamount = tamount;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }
    }
}
