/*
 * Holds a nested detail row type; the outer class has no fields of its own.
 */
package cn.dradafen.base.modle;

public class AllocationReport {

    /**
     * One detail line: product guid, item number and name, order date, and an sguid with its name,
     * all read-only.
     */
    public static class DetailsBean {
        private String pguid;
        private String itemno;
        private String productname;
        private String orderdate;
        private String sguid;
        private String name;

        public String getPguid() {
            return pguid;
        }

        public String getItemno() {
            return itemno;
        }

        public String getProductname() {
            return productname;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getSguid() {
            return sguid;
        }

        public String getName() {
            return name;
        }
    }
}
