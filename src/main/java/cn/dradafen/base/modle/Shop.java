/*
 * Shop record with identity, contact, area and display state fields, plus a pos index and a select
 * flag. ShopDao persists only guid, name and isstop, reading and writing them through these
 * accessors; every other field lives only in memory as far as that table goes.
 */
package cn.dradafen.base.modle;

public class Shop {
    private String guid;
    private String name;
    private boolean isstop;
    /**
     * cguid, areacode and areaname can be set but have no getters here.
     */
    private String cguid;
    private String mobile;
    private String mname;
    private String tel;
    private String address;
    private String areacode;
    private String areaname;
    private String areanamefull;
    /**
     * pos and select default to 0 and false and are not written to the Shop table.
     */
    private int pos;
    private boolean select;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named isstop() rather than isIsstop(); ShopDao calls it by that name when binding, so
     * renaming it breaks the DAO.
     */
    public boolean isstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreanamefull() {
        return areanamefull;
    }

    public void setAreanamefull(String areanamefull) {
        this.areanamefull = areanamefull;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
