package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Settings for an order import: a source url, a price configuration, an image flag and a product
 * mode, where the price configuration holds a list of sizes. Only the two nested types implement
 * Serializable; the outer class does not. The defaults assigned at declaration are what a new
 * instance carries until a setter replaces them.
 */
public class ImportOrderSet {

    /**
     * url : //
     * priceset : {"sizes":[{"sizeguid":"号码guid","sizename":"号码名称"},{"sizeguid":"号码guid","sizename":"号码名称"}],"pricetype":1,"tprice":0}
     * importimg : true
     * productmode : 1
     */

    private String url;
    private PriceSet priceset;
    private boolean importimg = true;
    /**
     * Starts at 3 while the sample shows 1, and importimg likewise starts as true.
     */
    private int productmode = 3;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PriceSet getPriceset() {
        return priceset;
    }

    public void setPriceset(PriceSet priceset) {
        this.priceset = priceset;
    }

    public boolean isImportimg() {
        return importimg;
    }

    public void setImportimg(boolean importimg) {
        this.importimg = importimg;
    }

    public int getProductmode() {
        return productmode;
    }

    public void setProductmode(int productmode) {
        this.productmode = productmode;
    }

    /**
     * Nested price settings, in which sizes stays null until set while pricetype starts at 1 and
     * tprice at 0.
     */
    public static class PriceSet implements Serializable {
        /**
         * sizes : [{"sizeguid":"号码guid","sizename":"号码名称"},{"sizeguid":"号码guid","sizename":"号码名称"}]
         * pricetype : 1
         * tprice : 0
         */

        private List<Size> sizes;
        private int pricetype = 1;
        /**
         * The three public fields below have no accessors and start at 0, 100 and an empty string.
         */
        private long tprice;
        //加价的金额
        public long amount = 0;
        //加价的比例
        public long precent = 100;
        // 加价倍率的余数
        public String pricemantissa = "";

        public List<Size> getSizes() {
            return sizes;
        }

        public void setSizes(List<Size> sizes) {
            this.sizes = sizes;
        }

        public int getPricetype() {
            return pricetype;
        }

        public void setPricetype(int pricetype) {
            this.pricetype = pricetype;
        }

        public long getTprice() {
            return tprice;
        }

        public void setTprice(long tprice) {
            this.tprice = tprice;
        }
    }

    /**
     * A size given by guid and name, used as the element type of the sizes list in PriceSet.
     */
    public static class Size implements Serializable {
        /**
         * sizeguid : 号码guid
         * sizename : 号码名称
         */

        private String sizeguid;
        private String sizename;

        public String getSizeguid() {
            return sizeguid;
        }

        public void setSizeguid(String sizeguid) {
            this.sizeguid = sizeguid;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }
    }
}
