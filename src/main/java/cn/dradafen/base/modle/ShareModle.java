/*
 * Public-field tree of an item's share data: item-level totals, then a list of colors, each with
 * its own totals and a list of sizes. Sizes carry a quantity plus index and line positions. Totals
 * are stored as given and never summed from children here.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ShareModle {
    public String itemno;
    public String name;
    public String spe;
    public long quantity;
    public long amount;
    public long price;
    public ArrayList<ColorModle> colors;

    public static class ColorModle {
        public String colorguid;
        public String colorname;
        public long quantity;
        public long amount;
        public long price;
        public ArrayList<SizeModle> sizes;

        public static class SizeModle {
            public String sizeguid;
            public String sizename;
            public long quantity;
            public int index;
            public int line;
        }
    }
}
