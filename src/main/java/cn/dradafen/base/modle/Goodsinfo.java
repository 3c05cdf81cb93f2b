/*
 * Carries one row of the products table plus extra in-memory data: naming strings, int prices and
 * counts, unit and level strings, timestamps, supplier references, and lists of colors, sizes,
 * properties, images and group names. It is Serializable, and every list is stored and returned by
 * reference, so edits made through a returned list change this object. GoodsinfoDao maps only guid
 * through picurl. A Goodsinfo built by GoodsinfoDao.readEntity(cursor, offset) therefore has every
 * field after picurl at its Java default.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goodsinfo implements Serializable {
    /**
     * The string key that GoodsinfoDao uses in getKey, hasKey and updateKeyAfterInsert; a null
     * guid makes the DAO treat the entity as having no key.
     */
    private String guid;
    private String itemno;
    private String name;
    private String shortspell;
    private String itemnum;
    /**
     * cprice, tprice and rprice are int, not long like the amounts elsewhere in this package; of
     * the three, only cprice and tprice are stored by GoodsinfoDao.
     */
    private int cprice;
    private int tprice;
    /**
     * Stored by GoodsinfoDao as an INTEGER column: bindLong widens the int on write, and getInt
     * reads it back.
     */
    private int packagecount;
    private String sunit;
    private String bunit;
    private String clevel;
    private String slevel;
    /**
     * picurl is the last field GoodsinfoDao maps (Property ordinal 12, bind index 13); fields from
     * id onward live in memory only.
     */
    private String picurl;
    private int id;
    /**
     * cguid has a setter but no getter, so nothing here reads it back.
     */
    private String cguid;
    private int rprice;
    /**
     * refcount is likewise write-only.
     */
    private int refcount;
    private boolean isstop;
    private String gbcode;
    private String remark;
    private String createtime;
    private String updatetime;
    private String lastselltime;
    private String supplierguid;
    private String suppliername;
    /**
     * quantity, tamount and camount are plain ints with no link between them here; each is set on
     * its own.
     */
    private int quantity;
    private int tamount;
    private int camount;
    /**
     * imagestring is write-only here.
     */
    private String imagestring;
    /**
     * colors, sizes and propertys all hold PicDictSave lists; each setter keeps the caller's list,
     * not a copy.
     */
    private List<PicDictSave> colors;
    private List<PicDictSave> sizes;
    private List<PicDictSave> propertys;
    private List<ImagePic> proimages;
    private List<String> groupinfos;
    /**
     * skus and stores are raw Object lists with setters only, so their element types are not
     * checked and nothing here reads them.
     */
    private ArrayList<Object> skus;
    private ArrayList<Object> stores;
    /**
     * position and isnosource are plain read-write fields that the DAO never stores.
     */
    private int position;
    private boolean isnosource;
    /**
     * A public field with no accessor; it defaults to 0 and is not stored by GoodsinfoDao.
     */
    public int version;

    public String getGuid() {
        return guid;
    }

    /**
     * Changing guid on an entity changes the key that GoodsinfoDao.getKey returns for it.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortspell() {
        return shortspell;
    }

    public void setShortspell(String shortspell) {
        this.shortspell = shortspell;
    }

    public String getItemnum() {
        return itemnum;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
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

    public int getPackagecount() {
        return packagecount;
    }

    public void setPackagecount(int packagecount) {
        this.packagecount = packagecount;
    }

    public String getSunit() {
        return sunit;
    }

    public void setSunit(String sunit) {
        this.sunit = sunit;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getClevel() {
        return clevel;
    }

    public void setClevel(String clevel) {
        this.clevel = clevel;
    }

    public String getSlevel() {
        return slevel;
    }

    public void setSlevel(String slevel) {
        this.slevel = slevel;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public int getRprice() {
        return rprice;
    }

    public void setRprice(int rprice) {
        this.rprice = rprice;
    }

    public void setRefcount(int refcount) {
        this.refcount = refcount;
    }

    public boolean isIsstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public String getGbcode() {
        return gbcode;
    }

    public void setGbcode(String gbcode) {
        this.gbcode = gbcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getLastselltime() {
        return lastselltime;
    }

    public void setLastselltime(String lastselltime) {
        this.lastselltime = lastselltime;
    }

    public String getSupplierguid() {
        return supplierguid;
    }

    public void setSupplierguid(String supplierguid) {
        this.supplierguid = supplierguid;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getTamount() {
        return tamount;
    }

    public void setTamount(int tamount) {
        this.tamount = tamount;
    }

    public int getCamount() {
        return camount;
    }

    public void setCamount(int camount) {
        this.camount = camount;
    }

    public void setImagestring(String imagestring) {
        this.imagestring = imagestring;
    }

    public List<PicDictSave> getColors() {
        return colors;
    }

    public void setColors(List<PicDictSave> colors) {
        this.colors = colors;
    }

    public List<PicDictSave> getSizes() {
        return sizes;
    }

    public void setSizes(List<PicDictSave> sizes) {
        this.sizes = sizes;
    }

    public List<PicDictSave> getPropertys() {
        return propertys;
    }

    public void setPropertys(List<PicDictSave> propertys) {
        this.propertys = propertys;
    }

    public List<ImagePic> getProimages() {
        return proimages;
    }

    public void setProimages(List<ImagePic> proimages) {
        this.proimages = proimages;
    }

    public List<String> getGroupinfos() {
        return groupinfos;
    }

    public void setGroupinfos(List<String> groupinfos) {
        this.groupinfos = groupinfos;
    }

    public void setSkus(ArrayList<Object> skus) {
        this.skus = skus;
    }

    public void setStores(ArrayList<Object> stores) {
        this.stores = stores;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIsnosource() {
        return isnosource;
    }

    public void setIsnosource(boolean isnosource) {
        this.isnosource = isnosource;
    }
}
