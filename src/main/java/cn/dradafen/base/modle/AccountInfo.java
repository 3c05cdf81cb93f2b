/*
 * Describes one account: identifiers, name, type, money fields, bank details, ordering, remark,
 * the linked sguid and sname, and three flags.
 */
package cn.dradafen.base.modle;

public class AccountInfo {
    /**
     * Read-only here; no setter exists, so it is only set when the object is built.
     */
    private int id;
    private String guid;
    /**
     * Write-only through this class: setCguid exists but no getter.
     */
    private String cguid;
    private String name;
    private int accounttype;
    /**
     * Balance and opening amount are long and have getters only, so code using this class cannot
     * change them through it.
     */
    private long balanceamount;
    private long initamount;
    private String bankaccount;
    private String bankname;
    /**
     * Ordering number, stored as an int with both getter and setter.
     */
    private int orderno;
    private String remark;
    private String sguid;
    private String sname;
    /**
     * The flags follow two getter styles: isIsstop and isIssys keep the field name after "is",
     * while isprint() is named exactly like the field.
     */
    private boolean isstop;
    /**
     * Has a getter but no setter, unlike isstop and isprint.
     */
    private boolean issys;
    private boolean isprint;

    public int getId() {
        return id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public long getBalanceamount() {
        return balanceamount;
    }

    public long getInitamount() {
        return initamount;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public boolean isIsstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public boolean isIssys() {
        return issys;
    }

    public boolean isprint() {
        return isprint;
    }

    public void setIsprint(boolean isprint) {
        this.isprint = isprint;
    }
}
