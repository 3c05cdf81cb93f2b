/*
 * Holds a check report as a summary plus a three-level tree. Each product detail holds colour and
 * size rows, and each of those holds per-order rows. Every level carries a break quantity as an
 * int and a break amount as a long. All fields except the public flag are read through getters
 * only.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckReport {
    private SummaryBean summary;
    private ArrayList<DetailsBean> details;

    public SummaryBean getSummary() {
        return summary;
    }

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One product in the report, with its totals and its colour and size breakdown. It is not
     * Serializable itself, although its nested rows are.
     */
    public static class DetailsBean {
        private String pguid;
        private String itemno;
        private String pname;
        private int breakqty;
        private long breakamount;
        private ArrayList<ColorsizesBean> colorsizes;
        /**
         * Public and written directly by callers; it starts false and no method here changes it.
         */
        public boolean flag;

        public String getPguid() {
            return pguid;
        }

        public String getItemno() {
            return itemno;
        }

        public String getPname() {
            return pname;
        }

        public int getBreakqty() {
            return breakqty;
        }

        public long getBreakamount() {
            return breakamount;
        }

        public ArrayList<ColorsizesBean> getColorsizes() {
            return colorsizes;
        }

        /**
         * One colour and size combination: original stock, counted quantity, break figures and the
         * orders behind them. Being Serializable lets this row and its orders be serialized
         * without the enclosing detail.
         */
        public static class ColorsizesBean implements Serializable {
            private String colorname;
            private String sizename;
            private int originstore;
            private int quantity;
            private int breakqty;
            private long breakamount;
            /**
             * Declared as a List, while the other collections in this file are ArrayList.
             */
            private List<OrderBean> orders;

            public String getColorname() {
                return colorname;
            }

            public String getSizename() {
                return sizename;
            }

            public int getOriginstore() {
                return originstore;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getBreakqty() {
                return breakqty;
            }

            public long getBreakamount() {
                return breakamount;
            }

            public List<OrderBean> getOrders() {
                return orders;
            }

            /**
             * One order's share of a colour and size row, with the same quantity and break fields
             * as its parent.
             */
            public static class OrderBean implements Serializable {
                private String orderno;
                private int originstore;
                private int quantity;
                private int breakqty;
                private long breakamount;

                public String getOrderno() {
                    return orderno;
                }

                public int getOriginstore() {
                    return originstore;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getBreakqty() {
                    return breakqty;
                }

                public long getBreakamount() {
                    return breakamount;
                }
            }
        }
    }

    /**
     * Report-wide totals. Counts and quantity are int and the amount is long, matching the break
     * amounts below.
     */
    public static class SummaryBean {
        private int totalcount;
        private int totalquantity;
        private long totalamount;

        public int getTotalcount() {
            return totalcount;
        }

        public int getTotalquantity() {
            return totalquantity;
        }

        public long getTotalamount() {
            return totalamount;
        }
    }
}
