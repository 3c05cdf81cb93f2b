/*
 * Mutable order line item built from scanned codes, keyed by pguid. It carries the color and size
 * choice, a quantity, several int price fields and unit names. The five-argument constructor takes
 * the current color from the first entry of colorsizes and sets color to true; the no-argument
 * constructor leaves the color fields unset with color false. Counters have non-zero defaults:
 * scannum and packagecount start at 1, while groupcount starts at 0. Some fields are public and
 * others go through getters and setters, and both routes reach the same state.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ScanCodeOrder {
    public ScanCodeOrder() {
    }

    /**
     * colorsizes must be non-null and non-empty, because get(0) throws on an empty list. With
     * colorsizes [A, B], colorname and colorguid come from A, and the list itself is kept by
     * reference.
     */
    public ScanCodeOrder(String pguid, String name, String itemno, List<ColorsizesBean> colorsizes, int packagecount) {
        this.pguid = pguid;
        this.name = name;
        this.itemno = itemno;
        // colorname and colorguid are copied once here, so later changes to colorsizes do not
        // update them.
        this.colorname = colorsizes.get(0).colorname;
        this.colorguid = colorsizes.get(0).colorguid;
        // Marks a color as chosen; an object built without arguments keeps the default false.
        this.color = true;
        this.packagecount = packagecount;
        this.colorsizes = colorsizes;
    }

    /**
     * These public string and flag fields bypass accessors and are never set by either
     * constructor.
     */
    public String updatetime;
    public List<ColorsizesBean> colorsizes;
    public String  lastselltime;
    public String suppliername;
    public String supplierguid;
    public String  createtime;
    public boolean isstop;
    public void setGroupcount(int groupcount){this.groupcount = groupcount;}
    public int getGroupcount(){return groupcount;}
    public int getScannum() {
        return scannum;
    }

    public void setScannum(int scannum) {
        this.scannum = scannum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Starts at 1, not 0, and is changed only through setScannum.
     */
    private int scannum = 1;
    private int position;
    public boolean color = false;
    private int groupcount = 0;
    /**
     * Defaults to 1; the five-argument constructor overwrites it with its packagecount argument.
     */
    private int packagecount = 1;
    /**
     * Both units default to empty strings rather than null, so their getters return "" until set.
     */
    private String bunit = "";
    private String sunit = "";

    public int getPackagecount() {
        return packagecount;
    }

    public void setPackagecount(int packagecount) {
        this.packagecount = packagecount;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getSunit() {
        return sunit;
    }

    public void setSunit(String sunit) {
        this.sunit = sunit;
    }

    private String pguid;
    private String code;

    public String getPguid() {
        return pguid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
    }

    /**
     * Neither constructor sets sizeguid, so it stays null until setSizeguid is called.
     */
    private String colorguid;
    private String sizeguid;

    public String getSizeguid() {
        return sizeguid;
    }

    public void setSizeguid(String sizeguid) {
        this.sizeguid = sizeguid;
    }


    /**
     * quantity defaults to 0 and is not linked to scannum or packagecount anywhere in this class.
     */
    private int quantity;
    /**
     * All prices are plain ints with no unit conversion or rounding done here.
     */
    private int cprice;
    private int tprice;
    private int skucprice;
    private int skutprice;
    private int clientprice;
    private int productrate;
    private String name;
    private String itemno;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCprice() {
        return cprice;
    }

    public void setCprice(int cprice) {
        this.cprice = cprice;
    }

    public int getTprice() {
        return tprice;
    }

    public void setTprice(int tprice) {
        this.tprice = tprice;
    }

    public int getSkucprice() {
        return skucprice;
    }

    public void setSkucprice(int skucprice) {
        this.skucprice = skucprice;
    }

    public int getSkutprice() {
        return skutprice;
    }

    public void setSkutprice(int skutprice) {
        this.skutprice = skutprice;
    }

    public int getClientprice() {
        return clientprice;
    }

    public void setClientprice(int clientprice) {
        this.clientprice = clientprice;
    }

    public int getProductrate() {
        return productrate;
    }

    public void setProductrate(int productrate) {
        this.productrate = productrate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    /**
     * historyprice is kept apart from the other price fields; nothing in this class switches
     * between them based on ishistory.
     */
    private boolean ishistory;
    private int historyprice;

    public boolean isIshistory() {
        return ishistory;
    }

    public void setIshistory(boolean ishistory) {
        this.ishistory = ishistory;
    }

    public int getHistoryprice() {
        return historyprice;
    }

    public void setHistoryprice(int historyprice) {
        this.historyprice = historyprice;
    }

    private String colorname;

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    /**
     * Neither constructor sets picurl or sizename, so both stay null until their setters are
     * called.
     */
    private String picurl;
    private String  sizename;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }
}
