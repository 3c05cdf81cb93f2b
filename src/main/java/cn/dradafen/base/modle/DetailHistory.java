/*
 * Holds one record with oguid, orderno, orderdate, long quantity and amount, and a list of
 * EntityData lines. Of these, only the list can be replaced, and flag is a public mutable boolean
 * that defaults to false.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class DetailHistory {
    private String oguid;
    private String orderno;
    private String orderdate;
    private long quantity;
    private long amount;
    private ArrayList<EntityData> data;
    public boolean flag;

    public String getOguid() {
        return oguid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getAmount() {
        return amount;
    }

    public ArrayList<EntityData> getData() {
        return data;
    }

    public void setData(ArrayList<EntityData> data) {
        this.data = data;
    }

    /**
     * A read-only line of colorname, sizename and long quantity, price and amount; nothing here
     * checks that amount equals quantity times price.
     */
    public static class EntityData {
        private String colorname;
        private String sizename;
        private long quantity;
        private long price;
        private long amount;

        public String getColorname() {
            return colorname;
        }

        public String getSizename() {
            return sizename;
        }

        public long getQuantity() {
            return quantity;
        }

        public long getPrice() {
            return price;
        }

        public long getAmount() {
            return amount;
        }
    }
}
