/*
 * Holds a list of ProStoreInfo entries and a list of Price entries. Both are read-only here and
 * stay null until filled by reflection-based code.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class ProStoreInfoV implements Serializable {
    private ArrayList<ProStoreInfo> stores;
    private ArrayList<Price> prices;

    public ArrayList<ProStoreInfo> getStores() {
        return stores;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    /**
     * Price is static and Serializable, so the enclosing object can go through Java serialization.
     * It repeats the colour and size GUIDs and quantity of ProStoreInfo, and adds a price and an
     * opttime string.
     */
    public static class Price implements Serializable {
        private String colorguid;
        private String sizeguid;
        private int quantity;
        private int price;
        private String opttime;
        /**
         * hcount is public with no accessor, and defaults to 0.
         */
        public int hcount;

        public String getColorguid() {
            return colorguid;
        }

        public String getSizeguid() {
            return sizeguid;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getPrice() {
            return price;
        }

        public String getOpttime() {
            return opttime;
        }
    }
}
