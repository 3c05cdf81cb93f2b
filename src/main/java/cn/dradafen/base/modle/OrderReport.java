/*
 * Read-only order report reply exposing a summary of totals; the nested DetailsBean describes one
 * detail line, but OrderReport holds no field of that type.
 */
package cn.dradafen.base.modle;

public class OrderReport {
    private SummaryBean summary;

    public SummaryBean getSummary() {
        return summary;
    }

    /**
     * The counts are int while camount, totalamount, totalcamount and gainamount are long, so
     * amount sums can pass the int limit of about 2.1 billion.
     */
    public static class SummaryBean {
        private long camount;
        private int totalcount;
        private int totalquantity;
        private long totalamount;
        private long totalcamount;
        private long gainamount;

        public long getCamount() {
            return camount;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public int getTotalquantity() {
            return totalquantity;
        }

        public long getTotalamount() {
            return totalamount;
        }

        public long getTotalcamount() {
            return totalcamount;
        }

        public long getGainamount() {
            return gainamount;
        }
    }

    /**
     * Detail line identified by guid, with name, itemno, mobile, orderdate and the guid and name
     * of its colour and size; every field is text and read-only.
     */
    public static class DetailsBean {
        private String guid;
        private String name;
        private String itemno;
        private String mobile;
        /**
         * orderdate is kept as text, so sorting by it compares strings, not dates.
         */
        private String orderdate;
        private String colorguid;
        private String colorname;
        private String sizeguid;
        private String sizename;

        public String getGuid() {
            return guid;
        }

        public String getName() {
            return name;
        }

        public String getItemno() {
            return itemno;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getColorguid() {
            return colorguid;
        }

        public String getColorname() {
            return colorname;
        }

        public String getSizeguid() {
            return sizeguid;
        }

        public String getSizename() {
            return sizename;
        }
    }
}
