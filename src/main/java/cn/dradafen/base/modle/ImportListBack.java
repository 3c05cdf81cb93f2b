/*
 * Reply record for one entry in the product import list, made mostly of private fields with plain
 * accessors. The begintime value is kept as text and never parsed.
 */
package cn.dradafen.base.modle;

/**
 * 获取商品导入列表返回数据
 */
public class ImportListBack {
    /**
     * begintime : 2020-09-17 16:55:00
     * friendbusiness : 2
     * friendguid :
     * friendname :
     * importcontent :
     * importguid :
     * importresult :
     * importstatus :
     * status : 1
     * totalquantity : 25
     * suppliername
     */

    private String begintime;
    /**
     * Sample keys such as status, importstatus and friendguid have no field in this class, so only
     * the values declared here are held.
     */
    private int friendbusiness;
    /**
     * Public and without accessors, unlike the fields around it.
     */
    public String friendname;
    /**
     * Starts as an empty string, so getImportcontent returns an empty string rather than null
     * unless a setter passes null.
     */
    private String importcontent="";
    private String importguid;
    private String suppliername;
    private int totalquantity;

    public int getFriendbusiness() {
        return friendbusiness;
    }

    public void setFriendbusiness(int friendbusiness) {
        this.friendbusiness = friendbusiness;
    }

    public int getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(int totalquantity) {
        this.totalquantity = totalquantity;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getImportguid() {
        return importguid;
    }

    public void setImportguid(String importguid) {
        this.importguid = importguid;
    }

    public String getImportcontent() {
        return importcontent;
    }

    public void setImportcontent(String importcontent) {
        this.importcontent = importcontent;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }
}
